/*
 * Binds Partner objects to two-line rows, the code on top and the description below. It borrows
 * PartnerInfoListProductAdapter's ViewHolder, since both use simple_list_item_2. No click handling
 * is installed, so rows are for display only.
 */
package com.branenix.tokabberaupartner.adapter.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branenix.tokabberaupartner.model.Partner;

import java.util.ArrayList;

/**
 * The voucher row of the partner detail screen: each voucher's code and what it gives.
 */
public class PartnerInfoVoucherAdapter extends RecyclerView.Adapter<PartnerInfoListProductAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Partner> vouchers;

    public PartnerInfoVoucherAdapter(Context context, ArrayList<Partner> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }

    @NonNull
    @Override
    public PartnerInfoListProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The borrowed holder looks up text1 and text2, which is what simple_list_item_2 provides.
        return new PartnerInfoListProductAdapter.ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerInfoListProductAdapter.ViewHolder holder, int position) {
        holder.titleView.setText(vouchers.get(position).code);
        holder.subtitleView.setText(vouchers.get(position).description);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }
}
