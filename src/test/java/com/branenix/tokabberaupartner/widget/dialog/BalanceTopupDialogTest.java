package com.branenix.tokabberaupartner.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.TestApp;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragmentTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BalanceTopupDialogTest {

    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
        TestApp.preferences().putInt(PrefManager.KEY_BALANCE_FLAG, 1).commit();
    }

    private static String balance(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.balance_total)).getText().toString();
    }

    /** Opens the screen and taps its balance row; returns the dialog's view. */
    private static View openDialog(MainActivity activity) {
        activity.findViewById(R.id.balance_layout).performClick();
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("balance_top_up") != null);
        return ((BalanceTopupDialog) activity.getSupportFragmentManager().findFragmentByTag("balance_top_up")).getView();
    }

    @Test
    public void topUpOpensAnUnpaidOrderAndLeavesTheBalance() {
        MainActivity activity = open(10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.balance_layout).getVisibility());
        assertEquals("IDR 1,500,000", balance(activity));
        View dialog = openDialog(activity);
        assertEquals("IDR 1,500,000", ((TextView) dialog.findViewById(R.id.balance_total)).getText().toString());

        ((TextView) dialog.findViewById(R.id.amount)).setText("50000");
        dialog.findViewById(R.id.topup).performClick();
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > 0);
        String message = ShadowToast.getTextOfLatestToast();
        Matcher orderNo = Pattern.compile(Constants.PATTERN_ORDER_NO).matcher(message);
        assertTrue(message, orderNo.find() && message.endsWith("of 50000 waits for payment"));
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("balance_top_up") == null);

        assertEquals("IDR 1,500,000", balance(open(10)));
    }

    @Test
    public void emptyAmountIsMarkedAndNothingIsOrdered() {
        MainActivity activity = open(10);
        View dialog = openDialog(activity);
        dialog.findViewById(R.id.topup).performClick();
        TestApp.waitFor(() -> true);

        assertEquals(activity.getString(R.string.form_error_empty),
                ((TextInputLayout) dialog.findViewById(R.id.amount_layout)).getError().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
