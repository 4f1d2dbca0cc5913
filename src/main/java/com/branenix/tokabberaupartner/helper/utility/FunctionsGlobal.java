/*
 * Small helpers shared by screens: a network check, a Glide option set that center-crops images,
 * and a dialog listener that colours buttons in CustomColor's app colour.
 */
package com.branenix.tokabberaupartner.helper.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.RequestOptions;

public class FunctionsGlobal {

    /**
     * True only when a connectivity service exists and reports an active network that is
     * connected; no service or no active network gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static RequestOptions centerCropRequestOptions() {
        return new RequestOptions().centerCrop();
    }

    /** Colours the dialog's buttons in the app colour once it shows. */
    public static DialogInterface.OnShowListener getDefaultOnShowListener(final Context context, final AlertDialog dialog) {
        return new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // AlertDialog buttons exist only once the dialog shows, which is why the colour is
                // applied in this listener rather than when the dialog is built.
                int color = CustomColor.getColorByPref(context);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
            }
        };
    }
}
