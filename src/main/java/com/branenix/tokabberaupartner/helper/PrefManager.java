package com.branenix.tokabberaupartner.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The signed-in user's tokens and the app's settings, kept in SharedPreferences. Sign-in stores
 * them under these keys; every getter has a default, so none returns null.
 */
public class PrefManager {
    public static final String PREF_NAME = "com.branenix.tokabberaupartner.pref";
    public static final String KEY_USER_TOKEN = "user_token";
    public static final String KEY_BEARER_TOKEN = "bearer_token";
    public static final String KEY_LANGUAGE = "language";
    /** The app colour as "#RRGGBB"; empty means colorPrimary. */
    public static final String KEY_LAYOUT_COLOR = "layout_color";
    /** True when the app colour is light, so icons and text on it are drawn black. */
    public static final String KEY_LAYOUT_COLOR_ICON = "layout_color_icon";
    public static final String KEY_PARTNER_LIST_RULE = "partner_list_rule";
    public static final String KEY_BALANCE_FLAG = "balance_flag";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The token the php endpoints take as the form field "token". */
    public String getUserToken() {
        return pref.getString(KEY_USER_TOKEN, "");
    }

    /** The token the app endpoints take in the Authorization header. */
    public String getBearerToken() {
        return pref.getString(KEY_BEARER_TOKEN, "");
    }

    public String getLanguage() {
        return pref.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public boolean isLoggedIn() {
        return !getUserToken().isEmpty();
    }

    public String getLayoutColor() {
        return pref.getString(KEY_LAYOUT_COLOR, "");
    }

    public boolean getLayoutColorIcon() {
        return pref.getBoolean(KEY_LAYOUT_COLOR_ICON, false);
    }

    public String getPartnerListRule() {
        return pref.getString(KEY_PARTNER_LIST_RULE, "");
    }

    public int getBalanceFlag() {
        return pref.getInt(KEY_BALANCE_FLAG, 0);
    }
}
