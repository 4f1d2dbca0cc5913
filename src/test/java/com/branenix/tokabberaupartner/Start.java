package com.branenix.tokabberaupartner;

import android.content.Intent;

import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here, where Robolectric is the Android host: the stub backend from stubs/, its
 * partner signed in, then MainActivity with the screen that -Dscreen names (a fragment class
 * below com.branenix.tokabberaupartner, such as fragment.account.AccountReferralFragment; the
 * launcher's own screen when absent). Prints the texts the screen shows once its answers are in.
 * Run with: mvn -B -q test -Dtest=Start [-Dscreen=...]  (not one of the tests: its name says so)
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void show() throws Exception {
        TestApp.setUp();
        Intent intent = new Intent()
                .putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_VIEW_ID, "store-1")
                .putExtra(ConstantsExtras.EXTRA_SELECTED_APP_VIEW_ID, "partner-1");
        String screen = System.getProperty("screen");
        Class<?> fragment = screen == null || screen.isEmpty() ? null : Class.forName("com.branenix.tokabberaupartner." + screen);
        MainActivity activity = TestApp.start(fragment, intent);
        long end = System.nanoTime() + 3_000_000_000L;
        TestApp.waitFor(() -> System.nanoTime() > end);

        System.out.println("== " + activity.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
        for (String text : TestApp.texts(activity)) {
            System.out.println(text);
        }
    }
}
