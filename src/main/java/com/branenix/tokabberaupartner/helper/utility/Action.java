/*
 * Asks the user to confirm before handing a web address to whichever app views it, showing a
 * shortened copy in the message while the intent gets the full address. The context must be able
 * to host a dialog and start an activity.
 */
package com.branenix.tokabberaupartner.helper.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.branenix.tokabberaupartner.R;

import java.util.Locale;

public class Action {
    public static void openUrl(final Context context, final String url){
        String text = url;
        // Addresses over 30 characters keep their first 30 plus an ellipsis, so a 45-character
        // address shows as 33 characters, while exactly 30 stays whole. A null url fails here.
        if(text.length() > 30){
            text = text.substring(0, 30) + "...";
        }

        String message = String.format(Locale.getDefault(), context.getString(R.string.open_url_confirmation_message), text);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.open_url_confirmation_title))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .create();

        dialog.setOnShowListener(FunctionsGlobal.getDefaultOnShowListener(context, dialog));

        dialog.show();
    }
}
