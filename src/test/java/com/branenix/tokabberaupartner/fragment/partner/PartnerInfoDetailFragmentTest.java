/*
 * Tests the partner detail page and the chat it opens, against the stub backend. Each test passes
 * a store id and a partner id as extras, runs the main looper until the header and the product and
 * voucher lists are bound, and compares the shown texts. The chat tests build
 * MessageConversationActivity from the intent that the chat button starts. Other cases cover a
 * screen stopped while loading, one destroyed before its answers come, and an unknown partner.
 */
package com.branenix.tokabberaupartner.fragment.partner;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.TestApp;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.act.message.MessageConversationActivity;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartnerInfoDetailFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
    }

    private static MainActivity open(String store, String partner) {
        return TestApp.start(PartnerInfoDetailFragment.class, ids(store, partner));
    }

    /**
     * The store id goes in EXTRA_SELECTED_LIST_VIEW_ID and the partner id in
     * EXTRA_SELECTED_APP_VIEW_ID.
     */
    private static Intent ids(String store, String partner) {
        return new Intent()
                .putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_VIEW_ID, store)
                .putExtra(ConstantsExtras.EXTRA_SELECTED_APP_VIEW_ID, partner);
    }

    private static int count(MainActivity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // Returning -1 tells "no adapter yet" apart from an empty list, so a wait on >= 0 passes
        // once a list is bound, even with no rows.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Opens the conversation that the partner page's chat button starts. */
    private static MessageConversationActivity chat() {
        MainActivity activity = open("store-1", "partner-1");
        activity.findViewById(R.id.chat_partner).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the conversation activity is built and
        // set up here by hand.
        return Robolectric.buildActivity(MessageConversationActivity.class, started).setup().get();
    }

    @Test
    public void showsThePartnersHeaderProductsAndVouchersAndChatsWithThePartner() {
        MainActivity activity = open("store-1", "partner-1");
        // The header, photo and both lists fill in separately, so the wait needs every part before
        // the texts are read.
        TestApp.waitFor(() -> count(activity, R.id.list_product) >= 0 && count(activity, R.id.list_voucher) >= 0
                && ((TextView) activity.findViewById(R.id.name_partner)).length() > 0
                && ((ImageView) activity.findViewById(R.id.photo)).getDrawable() != null);

        // The first seven texts are the header: toolbar title, name, city, chat button, rating and
        // the two answer rates; list rows follow.
        assertEquals(Arrays.asList("Partner", "Warung Sari", "Bandung", "Chat", "4.57", "95% discussions answered",
                "88% chats answered"), TestApp.texts(activity).subList(0, 7));
        assertEquals(3, count(activity, R.id.list_product));
        assertEquals(2, count(activity, R.id.list_voucher));
        assertTrue(TestApp.texts(activity).containsAll(Arrays.asList("Fried rice", "25,000", "SAVE10")));

        activity.findViewById(R.id.chat_partner).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageConversationActivity.class.getName(), started.getComponent().getClassName());
        // The conversation is addressed to the partner id that came in the page's intent.
        assertEquals("partner-1", started.getStringExtra(ConstantsExtras.EXTRA_SELECTED_MESSAGE_TO_VIEW_ID));
    }

    @Test
    public void screenLeftWhileLoadingShowsEverythingWhenTheUserReturns() {
        MainActivity activity = TestApp.leaveWhileLoadingAndReturn(PartnerInfoDetailFragment.class, ids("store-1", "partner-1"));
        // Waits for the exact counts: the page must load in full after a restart, not stop at an
        // empty state.
        TestApp.waitFor(() -> count(activity, R.id.list_product) == 3 && count(activity, R.id.list_voucher) == 2
                && ((TextView) activity.findViewById(R.id.name_partner)).length() > 0);
    }

    @Test
    public void answersThatComeAfterTheScreenClosedAreDropped() {
        // The screen is destroyed right after start, while its requests are still out.
        TestApp.controller(PartnerInfoDetailFragment.class, ids("store-1", "partner-1")).create().start().stop().destroy();
        long end = System.nanoTime() + 2_000_000_000L;
        // Runs the looper for two seconds so the late answers are delivered; the test passes if
        // handling them throws nothing.
        TestApp.waitFor(() -> System.nanoTime() > end);
    }

    @Test
    public void sentMessageIsListedInTheConversationAndAnEmptyOneIsNotSent() {
        MessageConversationActivity chat = chat();
        ListView list = chat.findViewById(R.id.list);
        // The seeded conversation holds two messages, each shown as its text and then the sender
        // with the time.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("Chat", "Is the fried rice still available?", "You  2026-12-16 10:02",
                "Yes, until nine tonight.", "Partner  2026-12-16 10:05", "Send"), TestApp.texts(chat));

        EditText text = chat.findViewById(R.id.message_text);
        chat.findViewById(R.id.send).performClick();
        // Sending empty text puts the form_error_empty error on the field instead of sending.
        assertEquals(chat.getString(R.string.form_error_empty), text.getError().toString());

        text.setText("Two portions, please");
        chat.findViewById(R.id.send).performClick();
        // The sent message appears as a third row once the answer is in, and the field is cleared.
        TestApp.waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue(TestApp.texts(chat).contains("Two portions, please"));
        assertEquals("", text.getText().toString());
    }

    @Test
    public void unknownPartnerShowsTheServerMessage() {
        MainActivity activity = open("store-9", "partner-9");
        // Each of the page's requests fails for this unknown pair; the wait is for three toasts,
        // and the last one carries the server's message.
        TestApp.waitFor(() -> ShadowToast.shownToastCount() == 3);

        assertEquals("Partner not found", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.name_partner)).getText().toString());
        // After the failure the name stays empty and the product list gets no adapter.
        assertNull(((RecyclerView) activity.findViewById(R.id.list_product)).getAdapter());
    }
}
