/*
 * Robolectric tests that open the product screen, follow each activity it starts for a result and
 * submit that form against the stub backend. Because results are not returned on their own, each
 * test hands the result code and intent back to the main activity and then checks what the list
 * shows. Helpers from PartnerInfoProductFragmentTest open the screen and read its header and
 * product count.
 */
package com.branenix.tokabberaupartner.act.mylist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.TestApp;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragmentTest.header;
import static com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragmentTest.open;
import static com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragmentTest.productCount;
import static com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragmentTest.waitForProducts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating, editing and deleting entries from the partner product screen, through the screens
 * it starts and the results they hand back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListActivityTest {

    /**
     * Reseeds the stub before each test, so entries that one test edits or deletes are back for
     * the next.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
    }

    /** Starts the activity the screen asked for, as Android would. */
    private static <T extends Activity> T follow(ShadowActivity.IntentForResult request, Class<T> type) {
        // Fails at once if the screen started a different activity; building from request.intent
        // keeps every extra the screen put in it.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    private static TextView field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the button and returns the result the activity finishes with. */
    private static int finishFrom(Activity activity, int button) {
        // Runs the main looper until the activity finishes, then reads the code it set, such as
        // RESULT_OK on save or RESULT_DELETED on delete.
        activity.findViewById(button).performClick();
        TestApp.waitFor(activity::isFinishing);
        return shadowOf(activity).getResultCode();
    }

    private static MyListUpdateActivity loaded(ShadowActivity.IntentForResult request, String title) {
        MyListUpdateActivity update = follow(request, MyListUpdateActivity.class);
        // The update screen fills its form from an answer, so a matching title field shows that
        // loading is done.
        TestApp.waitFor(() -> field(update, R.id.title).getText().toString().equals(title));
        return update;
    }

    @Test
    public void createdProductIsListedUnderTheSelectedSubMenu() {
        // Tapping add_product starts the create screen directly as the product form.
        MainActivity main = open(10);
        main.findViewById(R.id.add_product).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        MyListCreateActivity create = follow(request, MyListCreateActivity.class);
        assertEquals("New product", field(create, R.id.toolbar_title).getText().toString());

        field(create, R.id.title).setText("Noodle soup");
        field(create, R.id.price).setText("20000");
        assertEquals(Activity.RESULT_OK, finishFrom(create, R.id.save));
        Intent result = shadowOf(create).getResultIntent();
        // The result reports a product without variants as 0; -1 appears only if the extra is
        // missing.
        assertEquals(0, result.getIntExtra(ConstantsExtras.EXTRA_USE_VARIANT_FLAG, -1));

        // The request's own intent is returned with the create result, as Android would do for the
        // main activity.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The list stays at 10 after the result. Only the reload button brings it to 13, with the
        // price typed as 20000 shown grouped as "20,000".
        waitForProducts(main, 10);
        main.findViewById(R.id.partner_info_product_reload_button).performClick();
        waitForProducts(main, 13);
        assertTrue(TestApp.texts(main).containsAll(java.util.Arrays.asList("Noodle soup", "20,000")));
    }

    @Test
    public void editedProductIsListedWithItsNewTitleAndGoneOnceDeleted() {
        MainActivity main = open(10);
        // Lays the window out first so the RecyclerView has child views; without it, getChildAt(0)
        // finds no row to tap.
        TestApp.layOut(main);
        ((RecyclerView) main.findViewById(R.id.list_product)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        MyListUpdateActivity update = loaded(request, "Dish 01");
        // The first row opens the update screen for "Dish 01", whose price field holds 10500 as
        // plain digits.
        assertEquals("10500", field(update, R.id.price).getText().toString());

        field(update, R.id.title).setText("Dish 01 with egg");
        assertEquals(Activity.RESULT_OK, finishFrom(update, R.id.save));

        // An edit comes back as RESULT_OK with no data; the list must then show the new title
        // while still counting 10.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TestApp.texts(main).contains("Dish 01 with egg"));
        assertEquals(10, productCount(main));

        ((RecyclerView) main.findViewById(R.id.list_product)).getChildAt(0).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        MyListUpdateActivity delete = loaded(request, "Dish 01 with egg");
        // The delete screen's own result code is handed back; afterwards the list must show "Dish
        // 11" and no longer the deleted title.
        shadowOf(main).receiveResult(request.intent, finishFrom(delete, R.id.delete), null);
        TestApp.waitFor(() -> TestApp.texts(main).contains("Dish 11"));
        assertFalse(TestApp.texts(main).contains("Dish 01 with egg"));
    }

    @Test
    public void deletedOnlySubMenuIsReplacedByTheFirstStoreOrAPickedSubMenu() {
        // Sets rule "1" for the rest of the test and deletes entry-2, "Snack corner", directly
        // through its update screen before the product screen opens.
        TestApp.preferences().putString(PrefManager.KEY_PARTNER_LIST_RULE, "1").commit();
        MyListUpdateActivity snacks = Robolectric.buildActivity(MyListUpdateActivity.class, new Intent()
                .putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, "entry-2")).setup().get();
        TestApp.waitFor(() -> field(snacks, R.id.title).getText().toString().equals("Snack corner"));
        assertEquals(MyListUpdateActivity.RESULT_DELETED, finishFrom(snacks, R.id.delete));

        MainActivity main = open(10);
        // Tapping the sub-menu header opens the update screen of "Main kitchen", whose form hides
        // the price field.
        main.findViewById(R.id.sub_menu_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        MyListUpdateActivity kitchen = loaded(request, "Main kitchen");
        assertEquals(View.GONE, kitchen.findViewById(R.id.price_layout).getVisibility());
        assertEquals(MyListUpdateActivity.RESULT_DELETED, finishFrom(kitchen, R.id.delete));

        // Once that deletion is handed back, the screen starts a create screen by itself; peek
        // waits for it without taking it off the queue. Under rule "1" that screen gets
        // EXTRA_CREATE_SUB_MENU 1, while the empty sub-menu layout and its header title show.
        shadowOf(main).receiveResult(request.intent, MyListUpdateActivity.RESULT_DELETED, null);
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        request = shadowOf(main).getNextStartedActivityForResult();
        MyListCreateActivity create = follow(request, MyListCreateActivity.class);
        assertEquals(1, create.getIntent().getIntExtra(ConstantsExtras.EXTRA_CREATE_SUB_MENU, -1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_list_sub_menu_layout).getVisibility());
        assertEquals(main.getString(R.string.partner_info_sub_menu_no_sub_menu_product_title), header(main));

        // The store made first under rule "1" is a sub-menu with the product form's fields.
        field(create, R.id.title).setText("Sari rentals");
        field(create, R.id.price).setText("150000");
        shadowOf(main).receiveResult(request.intent, finishFrom(create, R.id.save), shadowOf(create).getResultIntent());
        // Once saved and handed back, the new store becomes the header, its empty product layout
        // shows, and no further screen is started.
        TestApp.waitFor(() -> header(main).equals("Sari rentals")
                && main.findViewById(R.id.no_list_product_layout).getVisibility() == View.VISIBLE);
        assertEquals(null, shadowOf(main).peekNextStartedActivityForResult());

        // Deleted again, the user backs out of the create screen and uses the component picker.
        main.findViewById(R.id.sub_menu_layout).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        // Deleting "Sari rentals" again brings a new create screen, which is answered with
        // RESULT_CANCELED and no data.
        shadowOf(main).receiveResult(request.intent, finishFrom(loaded(request, "Sari rentals"), R.id.delete), null);
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // With no sub-menu left, add_sub_menu opens the "select_component" picker; it lists 2
        // components, and index 1 sends "cmp-goods" with type 0, the sub-menu form.
        main.findViewById(R.id.add_sub_menu).performClick();
        TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("select_component") != null);
        AlertDialog components = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("select_component")).getDialog();
        assertEquals(2, components.getListView().getCount());
        components.getListView().performItemClick(null, 1, 1);
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("cmp-goods", request.intent.getStringExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID));
        MyListCreateActivity subMenu = follow(request, MyListCreateActivity.class);
        assertEquals(0, subMenu.getIntent().getIntExtra(ConstantsExtras.EXTRA_CREATE_SUB_MENU, -1));
        field(subMenu, R.id.title).setText("Drinks");
        // Saving "Drinks" and handing the result back makes it the header.
        shadowOf(main).receiveResult(request.intent, finishFrom(subMenu, R.id.save), shadowOf(subMenu).getResultIntent());
        TestApp.waitFor(() -> header(main).equals("Drinks"));
    }

    @Test
    public void emptyTitleIsMarkedAndNothingIsPosted() {
        MyListCreateActivity create = Robolectric.buildActivity(MyListCreateActivity.class, new Intent()
                .putExtra(ConstantsExtras.EXTRA_CREATE_SUB_MENU, 0)).setup().get();
        // Type 0 gives the sub-menu form, with its own title and no price field.
        assertEquals("New sub-menu", field(create, R.id.toolbar_title).getText().toString());
        assertEquals(View.GONE, create.findViewById(R.id.price_layout).getVisibility());

        create.findViewById(R.id.save).performClick();
        // A condition that holds at once still idles the main looper once, letting work queued by
        // the tap run; the empty title then carries form_error_empty and the activity stays open.
        TestApp.waitFor(() -> true);
        assertEquals(create.getString(R.string.form_error_empty),
                ((TextInputLayout) create.findViewById(R.id.title_layout)).getError().toString());
        assertFalse(create.isFinishing());
    }
}
