/*
 * Binds sub-menu items to two-line rows: the title on top and the price, grouped for the locale,
 * below. A tap builds an intent for MyListUpdateActivity carrying the item's component and view
 * ids. The fragment starts it for a result, so the answer returns to that fragment. The ViewHolder
 * here is public and static, and PartnerInfoVoucherAdapter also uses it.
 */
package com.branenix.tokabberaupartner.adapter.partner;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branenix.tokabberaupartner.act.mylist.MyListUpdateActivity;
import com.branenix.tokabberaupartner.fragment.partner.PartnerInfoProductFragment;
import com.branenix.tokabberaupartner.helper.utility.ConstantRequests;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;
import com.branenix.tokabberaupartner.model.Item;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The products of the selected sub-menu: title and price. A row opens its edit screen through
 * the fragment, whose onActivityResult reloads the list.
 */
public class PartnerInfoListProductAdapter extends RecyclerView.Adapter<PartnerInfoListProductAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Item> items;
    /**
     * Used to start the edit screen, so its result reaches the fragment rather than the hosting
     * activity.
     */
    private final PartnerInfoProductFragment fragment;

    public PartnerInfoListProductAdapter(Context context, ArrayList<Item> items, PartnerInfoProductFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Item item = items.get(position);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(item.price));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the component and entry ids are passed. The edit screen then reads the
                // entry's mode and fields from the server.
                Intent intent = new Intent(context, MyListUpdateActivity.class);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID, item.component_view_uid);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, item.view_uid);
                // The request code REQUEST_PARTNER_VIEW_PRODUCT_UPDATE lets the fragment recognise
                // this result among others.
                fragment.startActivityForResult(intent, ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_UPDATE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A two-line row (android.R.layout.simple_list_item_2). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(android.R.id.text1);
            subtitleView = view.findViewById(android.R.id.text2);
        }
    }
}
