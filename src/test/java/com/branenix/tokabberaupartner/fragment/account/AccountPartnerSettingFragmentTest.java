package com.branenix.tokabberaupartner.fragment.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.TestApp;
import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.model.Expedition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.CheckedTextView;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountPartnerSettingFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
    }

    private MainActivity open() {
        MainActivity activity = TestApp.start(AccountPartnerSettingFragment.class, new Intent());
        TestApp.waitFor(() -> cost(activity).getText().length() > 0);
        return activity;
    }

    private static TextView cost(Activity activity) {
        return activity.findViewById(R.id.partner_expedition_cod_cost);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.partner_expeditions);
    }

    /** The ticked rows, read from the screen's own list as it shows it. */
    private static String ticks(Activity activity) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) list.getChildAt(i);
            ticks.append(row.isChecked() ? "x" : "-");
        }
        return ticks.toString();
    }

    @Test
    public void savesTicksAndCostThatTheNextOpeningShows() {
        MainActivity activity = open();
        assertEquals("City Courier  9,000", ((TextView) list(activity).getChildAt(0)).getText().toString());
        assertEquals("5000", cost(activity).getText().toString());
        assertEquals("xx--", ticks(activity));
        list(activity).getChildAt(1).performClick();
        cost(activity).setText("7500");
        assertEquals("x---", ticks(activity));
        shadowOf(activity).clickMenuItem(R.id.check);
        TestApp.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        MainActivity reopened = open();
        assertEquals("7500", cost(reopened).getText().toString());
        assertEquals("x---", ticks(reopened));
    }
}
