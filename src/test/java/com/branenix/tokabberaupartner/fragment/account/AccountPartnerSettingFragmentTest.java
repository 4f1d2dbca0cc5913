/*
 * Tests the partner settings screen against the stub backend. Each test signs the seeded partner
 * in through TestApp.setUp, opens the screen in MainActivity and runs the main looper until the
 * settings answer is bound. It then compares the shown texts, taps the toolbar's check item and
 * reads toasts or the activity result. The cases are a save that must persist the ticks and the
 * COD cost, a screen stopped while loading, a cost the server rejects, and a save while signed
 * out.
 */
package com.branenix.tokabberaupartner.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.TestApp;
import com.branenix.tokabberaupartner.act.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountPartnerSettingFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Reseeds the stub's data, so a save made by one test does not show up in the next one,
        // and stores the partner's tokens again.
        TestApp.setUp();
    }

    private static MainActivity open() {
        MainActivity activity = TestApp.start(AccountPartnerSettingFragment.class, new Intent());
        // The cost field stays empty until the settings answer is bound, so a non-empty text marks
        // the screen as loaded; waitFor fails after ten seconds.
        TestApp.waitFor(() -> cost(activity).getText().length() > 0);
        return activity;
    }

    private static TextView cost(Activity activity) {
        return activity.findViewById(R.id.partner_expedition_cod_cost);
    }

    /** Taps the toolbar's check item as a user would, and returns it. */
    private static MenuItem save(Activity activity) {
        MenuItem check = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.check);
        // Feature id 0 is the options panel, so the fragment's option handling runs as it would
        // after a tap on the toolbar item.
        activity.onMenuItemSelected(0, check);
        return check;
    }

    @Test
    public void savedTicksAndCostShowWhenTheScreenOpensAgain() {
        MainActivity activity = open();
        // Ticked expeditions get the "[x] " prefix from TestApp.texts, so this checks both the
        // ticks and the cost the stub seeded.
        assertEquals(Arrays.asList("Partner settings", "5000", "[x] City Courier  9,000", "[x] Express Post  8,000",
                "Cargo Line  7,000", "Bike Runner  6,500"), TestApp.texts(activity));

        ((RecyclerView) activity.findViewById(R.id.partner_expeditions)).getChildAt(1).performClick();
        // Row 1, Express Post, was clicked just above, which unticks it; together with 5000
        // becoming 7500, this is what the reopened screen must show.
        cost(activity).setText("7500");
        save(activity);
        // A successful save finishes the activity, and waiting on isFinishing lets the save's
        // answer arrive before the result code is read.
        TestApp.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A new activity loads the settings from the stub again, so matching texts show the server
        // stored them, not that old views kept them.
        MainActivity reopened = open();
        assertEquals(Arrays.asList("Partner settings", "7500", "[x] City Courier  9,000", "Express Post  8,000",
                "Cargo Line  7,000", "Bike Runner  6,500"), TestApp.texts(reopened));
    }

    @Test
    public void screenLeftWhileLoadingLoadsWhenTheUserReturns() {
        // The screen is created, started and stopped before any answer can come, then restarted;
        // the load must still complete.
        MainActivity activity = TestApp.leaveWhileLoadingAndReturn(AccountPartnerSettingFragment.class, new Intent());
        TestApp.waitFor(() -> cost(activity).getText().length() > 0);
        assertEquals(Arrays.asList("Partner settings", "5000", "[x] City Courier  9,000", "[x] Express Post  8,000",
                "Cargo Line  7,000", "Bike Runner  6,500"), TestApp.texts(activity));
    }

    @Test
    public void rejectedCostShowsTheServerMessageAndEnablesSavingAgain() {
        MainActivity activity = open();
        cost(activity).setText("12.5");
        MenuItem check = save(activity);
        // The item is disabled as soon as the save is sent, which blocks a second tap while the
        // request runs.
        assertFalse(check.isEnabled());

        // It becomes enabled again once the rejection is handled, and the toast is read only after
        // that.
        TestApp.waitFor(check::isEnabled);
        assertEquals("The COD cost must be a whole number of 0 or more", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedOutSavingAsksToSignIn() {
        // Empty tokens make PrefManager.isLoggedIn false.
        TestApp.signIn("", "");
        MainActivity activity = TestApp.start(AccountPartnerSettingFragment.class, new Intent());
        // The signed-out load shows a toast; waiting for it lets the screen settle before the save
        // is tapped.
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > 0);

        MenuItem check = save(activity);
        assertEquals(activity.getString(R.string.not_login_error), ShadowToast.getTextOfLatestToast());
        // A refused local save leaves the item enabled.
        assertTrue(check.isEnabled());
    }
}
