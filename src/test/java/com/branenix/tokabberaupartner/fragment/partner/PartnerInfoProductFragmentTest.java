/*
 * Tests the launcher's default screen, the partner's product list, against the stub backend. The
 * cases are paging with the reload button, switching sub-menu through a dialog, retrying a failed
 * page, stopping while loading, and each of the two tokens being refused. A screen counts as ready
 * when the product count matches and neither loading indicator is visible. The helpers open,
 * waitForProducts, productCount and header are public and static.
 */
package com.branenix.tokabberaupartner.fragment.partner;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PartnerInfoProductFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
    }

    /** The launcher's screen, once the given number of products is listed. */
    public static MainActivity open(int products) {
        // With no screen given, MainActivity falls back to PartnerInfoProductFragment, as the
        // launcher does.
        MainActivity activity = TestApp.start(null, new Intent());
        waitForProducts(activity, products);
        return activity;
    }

    public static void waitForProducts(MainActivity activity, int products) {
        // Checking only the count could pass while a page request is still running, so both the
        // first-load and the page-load indicators must be hidden too.
        TestApp.waitFor(() -> productCount(activity) == products
                && activity.findViewById(R.id.loading_first).getVisibility() != View.VISIBLE
                && activity.findViewById(R.id.partner_info_product_reload_loading).getVisibility() != View.VISIBLE);
    }

    public static int productCount(MainActivity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.list_product)).getAdapter();
        // Returns -1 before any adapter is set, so that state never matches a product count.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    public static String header(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.title_sub_menu)).getText().toString();
    }

    @Test
    public void listsTheFirstPageAndMoreAddsTheNextUntilTheLast() {
        // The first page holds ten products, and the more button is visible because more remain.
        MainActivity activity = open(10);
        View more = activity.findViewById(R.id.partner_info_product_reload_button);
        assertEquals(Arrays.asList("Orders placed after nine at night are sent the next day.", "Main kitchen",
                "Products of this sub-menu", "Dish 01", "10,500", "Dish 02", "11,000"), TestApp.texts(activity).subList(0, 7));
        assertTrue(TestApp.texts(activity).contains("Dish 10"));
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        // The next page is appended below the first ten, giving 12, and the first rows stay
        // listed.
        waitForProducts(activity, 12);
        assertTrue(TestApp.texts(activity).containsAll(Arrays.asList("Dish 01", "Dish 11", "Dish 12")));
        // With the last page in, the more button is hidden.
        assertEquals(View.INVISIBLE, more.getVisibility());
    }

    /** Opens the sub-menu picker from the header and returns its list. */
    private static ListView subMenus(MainActivity activity) {
        activity.findViewById(R.id.sub_menu_layout).performClick();
        // The picker is a DialogFragment added under the tag "sub_menu_dialog"; its transaction is
        // committed on the looper, hence the wait.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("sub_menu_dialog") != null);
        return (ListView) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sub_menu_dialog")).getView();
    }

    @Test
    public void pickingAnotherSubMenuListsItsProducts() {
        MainActivity activity = open(10);
        ListView subMenus = subMenus(activity);
        assertEquals(2, subMenus.getCount());
        // The sub-menu shown first is the checked one, at position 0.
        assertEquals(0, subMenus.getCheckedItemPosition());

        subMenus.performItemClick(subMenus.getChildAt(1), 1, 1);
        // Snack corner has three products, fewer than a page, so the more button stays hidden.
        waitForProducts(activity, 3);
        assertEquals("Snack corner", header(activity));
        assertTrue(TestApp.texts(activity).containsAll(Arrays.asList("Chips", "Peanuts", "Crackers")));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.partner_info_product_reload_button).getVisibility());
    }

    @Test
    public void reloadAfterAFailedPageAsksForThatPageAgain() throws Exception {
        MainActivity activity = open(10);
        View more = activity.findViewById(R.id.partner_info_product_reload_button);
        // A bearer token the stub refuses makes the next sub-menu's page fail; the more button
        // then shows so the user can retry.
        TestApp.signIn(TestApp.stubToken("USER_TOKEN"), "expired");
        ListView subMenus = subMenus(activity);
        subMenus.performItemClick(subMenus.getChildAt(1), 1, 1);
        TestApp.waitFor(() -> more.getVisibility() == View.VISIBLE);

        // With the good tokens back, a tap on more asks for the failed page again, and the three
        // Snack corner products appear.
        TestApp.signIn(TestApp.stubToken("USER_TOKEN"), TestApp.stubToken("BEARER_TOKEN"));
        more.performClick();
        waitForProducts(activity, 3);
        assertTrue(TestApp.texts(activity).containsAll(Arrays.asList("Chips", "Peanuts", "Crackers")));
    }

    @Test
    public void screenLeftWhileLoadingLoadsWhenTheUserReturns() {
        waitForProducts(TestApp.leaveWhileLoadingAndReturn(null, new Intent()), 10);
    }

    @Test
    public void refusedUserTokenShowsTheServerMessageAndStopsLoading() throws Exception {
        // A refused user token must show the server's message and hide the page-load indicator.
        TestApp.signIn("expired", TestApp.stubToken("BEARER_TOKEN"));
        MainActivity activity = TestApp.start(null, new Intent());
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.partner_info_product_reload_loading).getVisibility());
    }

    @Test
    public void refusedBearerTokenShowsTheServerMessage() throws Exception {
        // A refused bearer token gives a different server message, which is shown as the toast.
        TestApp.signIn(TestApp.stubToken("USER_TOKEN"), "expired");
        TestApp.start(null, new Intent());
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
    }
}
