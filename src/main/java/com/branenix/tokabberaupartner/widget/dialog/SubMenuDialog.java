/*
 * A bottom sheet built in code as a single-choice ListView of sub-menu titles, which drives
 * PartnerInfoProductFragment through two calls when a row is tapped.
 */
package com.branenix.tokabberaupartner.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragment;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.model.Component;
import com.branenix.tokabberaupartner.model.Item;

import java.util.ArrayList;

/**
 * The sub-menu picker of the partner product screen: lists the sub-menus with the selected one
 * marked. Picking one selects it on the fragment and reloads its products.
 */
public class SubMenuDialog extends BottomSheetDialogFragment {

    /**
     * Set through init before the sheet shows; selected is the index of the row checked when it
     * opens.
     */
    private ArrayList<Item> items;
    private int selected;
    private PartnerInfoProductFragment fragment;

    public void init(ArrayList<Item> items, int selected, ArrayList<Component> components,
                     PartnerInfoProductFragment fragment, PrefManager prefManager) {
        this.items = items;
        this.selected = selected;
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Titles follow the order of items, so the tapped position handed back is also the index
        // into items.
        ArrayList<String> titles = new ArrayList<>();
        for (Item item : items) {
            titles.add(item.title);
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, titles));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Marks the current sub-menu's row before the user picks.
        listView.setItemChecked(selected, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is passed to the fragment before its products are refreshed; tapping
                // the row that is already checked still runs both calls and closes the sheet.
                fragment.selectedSubMenu(position);
                fragment.refreshProduct();
                dismiss();
            }
        });
        return listView;
    }
}
