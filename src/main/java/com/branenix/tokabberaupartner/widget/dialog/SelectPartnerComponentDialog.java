/*
 * A picker dialog fragment that lists component names and, on a pick, starts MyListCreateActivity
 * from the calling fragment, so that fragment receives the result.
 */
package com.branenix.tokabberaupartner.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.act.mylist.MyListCreateActivity;
import com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragment;
import com.branenix.tokabberaupartner.helper.utility.ConstantRequests;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.model.Component;

import java.util.ArrayList;

/**
 * Asks which component a new entry belongs to, when the partner has no sub-menu yet. The type
 * goes to the create screen as EXTRA_CREATE_SUB_MENU: 0 creates a sub-menu, whose result comes back
 * as REQUEST_PARTNER_VIEW_SUB_MENU_CREATE, 1 a product (REQUEST_PARTNER_VIEW_PRODUCT_CREATE).
 */
public class SelectPartnerComponentDialog extends DialogFragment {

    /**
     * Set by init, which must run before the dialog is created; components supplies the row labels
     * and, by the same index, the id and name passed on.
     */
    private PartnerInfoProductFragment fragment;
    private ArrayList<Component> components;
    private int type;

    public void init(PartnerInfoProductFragment fragment, ArrayList<Component> components, int type) {
        this.fragment = fragment;
        this.components = components;
        this.type = type;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Labels keep the list's order, so the tapped index maps straight back to components.
        String[] names = new String[components.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = components.get(i).name;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.partner_info_select_component)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picked component's view_uid and name go to the create screen; in the
                        // tests, tapping the second row sends "cmp-goods" and, with type 0, opens
                        // the sub-menu form.
                        Intent intent = new Intent(getContext(), MyListCreateActivity.class);
                        intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID, components.get(which).view_uid);
                        intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME, components.get(which).name);
                        intent.putExtra(ConstantsExtras.EXTRA_CREATE_SUB_MENU, type);
                        // Starting through the fragment rather than its activity routes the result
                        // to that fragment; type 0 picks the sub-menu request code, and any other
                        // value picks the product one.
                        fragment.startActivityForResult(intent, type == 0 ? ConstantRequests.REQUEST_PARTNER_VIEW_SUB_MENU_CREATE
                                : ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_CREATE);
                    }
                })
                .create();
    }
}
