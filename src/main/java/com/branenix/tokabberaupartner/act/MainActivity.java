package com.branenix.tokabberaupartner.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragment;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;

/**
 * The start: a toolbar and the screen (fragment) whose class name comes in
 * EXTRA_SELECTED_FRAGMENT, the partner product screen when none is given.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setToolbar(this);

        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(ConstantsExtras.EXTRA_SELECTED_FRAGMENT);
            if (name == null) {
                name = PartnerInfoProductFragment.class.getName();
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), name);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * Makes the layout's toolbar the action bar. Its own title stays hidden: screens write theirs
     * into toolbar_title.
     */
    public static void setToolbar(AppCompatActivity activity) {
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
