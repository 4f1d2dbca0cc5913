/*
 * Tests the referral screen against the stub backend. With the partner signed in, it shows the
 * username from the profile answer, copies it to the clipboard and opens the list of referred
 * users. When the intent carries a username, that name is shown as given, even while signed out.
 */
package com.branenix.tokabberaupartner.fragment.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.TestApp;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.act.account.AccountReferralListActivity;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountReferralFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
    }

    @Test
    public void showsTheProfileUsernameCopiesItAndListsTheReferredUsers() {
        MainActivity activity = TestApp.start(AccountReferralFragment.class, new Intent());
        // The username arrives with the profile answer, so the test waits until it is among the
        // texts.
        TestApp.waitFor(() -> TestApp.texts(activity).contains("sari.partner"));
        assertEquals(Arrays.asList("Referral", "sari.partner", "Referred users"), TestApp.texts(activity));

        activity.findViewById(R.id.referral_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the username in the first item of the primary clip, and a toast
        // confirms the copy.
        assertEquals("sari.partner", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Username Copied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.referral_list).performClick();
        // Robolectric only records the started intent, so the list activity is built below from
        // that same intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountReferralListActivity.class.getName(), started.getComponent().getClassName());

        AccountReferralListActivity list = Robolectric.buildActivity(AccountReferralListActivity.class, started).setup().get();
        // The list's adapter is set only once the referred users' answer is in.
        TestApp.waitFor(() -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        // Each referred user gives two texts: the name, then the date.
        assertEquals(Arrays.asList("Referred users", "Ayu Lestari", "2026-10-02", "Budi Santoso", "2026-11-15",
                "Citra Dewi", "2026-12-01"), TestApp.texts(list));
    }

    @Test
    public void usernameFromTheIntentShowsWithoutAsking() {
        // Signed out, so a request from this screen would end in a toast; zero toasts means the
        // intent's name was shown without one.
        TestApp.signIn("", "");
        MainActivity activity = TestApp.start(AccountReferralFragment.class,
                new Intent().putExtra(ConstantsExtras.EXTRA_SELECTED_USERNAME, "given.name"));

        assertEquals(Arrays.asList("Referral", "given.name", "Referred users"), TestApp.texts(activity));
        // The copy button is shown for a username from the intent as well.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.referral_copy).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
