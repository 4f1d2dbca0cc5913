/*
 * Collects shared string values: path prefixes for in-app action, form, component and link routes,
 * order-number patterns, voice call action and role names, result keys, and the notification
 * channel definitions. Most fields are static but not final, while the channel strings and the
 * star count are final compile-time constants.
 */
package com.branenix.tokabberaupartner.helper.utility;

public class Constants {
    /**
     * The basic and view prefixes hold the same text, and each action path below extends it with a
     * word, so a check that a path starts with that prefix also accepts them.
     */
    public static String PATTERN_ACTION_BASIC = "act/";
    public static String PATTERN_PROTOCOL_ACTION = "action://";
    public static String PATTERN_ACTION_VIEW = "act/";
    public static String PATTERN_ACTION_ACCOUNT = "act/account";
    public static String PATTERN_ACTION_SHOPPING = "act/shopping";
    public static String PATTERN_ACTION_TOPUP = "act/topup";
    public static String PATTERN_ACTION_SEARCH = "act/search";
    public static String PATTERN_ACTION_CART = "act/cart";
    public static String PATTERN_ACTION_NEARME = "act/nearme";
    public static String PATTERN_ACTION_REGISTER_DRIVER = "act/driver";
    public static String PATTERN_ACTION_REGISTER_PARTNER = "act/partner";
    public static String PATTERN_ACTION_WITHDRAW = "act/withdraw";
    public static String PATTERN_ACTION_ADMIN = "act/admin";
    public static String PATTERN_FORM_VIEW = "f/";
    public static String PATTERN_COMPONENT_VIEW = "m/";
    public static String PATTERN_LINK_VIEW = "p/";
    public static String PATTERN_LINK_ACTION = "https://links.example/";

    /**
     * Once Java unescapes it, this regex matches JJ followed by seven or more digits: JJ1234567
     * matches and JJ123456 does not.
     */
    public static String PATTERN_ORDER_NO = "JJ\\d{7,}";
    /**
     * A String.format template for the same shape with another prefix: formatting with AB gives AB
     * followed by seven or more digits. The prefix goes in unescaped, so any regex characters in
     * it take effect.
     */
    public static String PATTERN_ORDER_NO_CUSTOM = "%s\\d{7,}";

    public static String IMAGE_TYPE_PNG = "png";

    public static String VOICE_ACTION_STOPPED = "STOPPED";
    public static String VOICE_ACTION_INCOMING = "INCOMING";
    public static String VOICE_ACTION_CALL = "CALL";
    public static String VOICE_ACTION_ACCEPT = "ACCEPT";
    public static String VOICE_ACTION_REJECT = "REJECT";

    public static String VOICE_ROLE_CALLER = "caller";
    public static String VOICE_ROLE_RECEIVER = "receiver";

    public static String RESULT_QR_TEXT = "QR_TEXT";
    public static String RESULT_PIN_CODE = "PIN_CODE";
    public static String RESULT_MENU_VIEW_UID = "MENU_VIEW_UID";

    /**
     * Android keys a channel's user settings by its ID, so a changed ID makes a new channel on
     * devices rather than renaming the old one; the name and description are the text users see.
     */
    public static final String CHANNEL_ID = "CUSTOM_NOTIFICATION";
    public static final String CHANNEL_NAME = "Custom Notification";
    public static final String CHANNEL_DESCRIPTION = "Custom Channel";

    public static final String CHANNEL_PARTNER_ID = "CUSTOM_PARTNER_NOTIFICATION";
    public static final String CHANNEL_PARTNER_NAME = "Custom PARTNER Notification";
    public static final String CHANNEL_PARTNER_DESCRIPTION = "Custom PARTNER Channel";

    public static final String CHANNEL_DRIVER_ID = "CUSTOM_DRIVER_NOTIFICATION";
    public static final String CHANNEL_DRIVER_NAME = "Custom DRIVER Notification";
    public static final String CHANNEL_DRIVER_DESCRIPTION = "Custom DRIVER Channel";

    public static final String CHANNEL_CALL_ID = "CUSTOM_CALL_NOTIFICATION";
    public static final String CHANNEL_CALL_NAME = "Custom Call Notification";
    public static final String CHANNEL_CALL_DESCRIPTION = "Custom Call Channel";

    public static final int STAR_LENGTH = 5;
}
