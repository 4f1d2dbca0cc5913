package com.branenix.tokabberaupartner.helper.utility;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.branenix.tokabberaupartner.TestApp;
import com.branenix.tokabberaupartner.act.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
        activity = TestApp.start(null, new Intent());
    }

    private AlertDialog confirm(String url) {
        Action.openUrl(activity, url);
        TestApp.waitFor(() -> true);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void longLinkIsShortenedInTheQuestionAndYesOpensItWhole() {
        String url = "https://www.service.example/p/year-end-sale26";
        assertEquals(45, url.length());
        AlertDialog dialog = confirm(url);
        assertEquals("Open https://www.service.example/p/... outside the app?", message(dialog));
        assertEquals(CustomColor.getColorByPref(activity),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(url), started.getData());
    }

    @Test
    public void shortLinkShowsWholeAndCancelOpensNothing() {
        AlertDialog dialog = confirm("https://short.example/x");
        assertEquals("Open https://short.example/x outside the app?", message(dialog));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
