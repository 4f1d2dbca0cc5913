/*
 * Binds a list of Partner objects to grid cells from item_partner_info_detail. Each bind sets the
 * name, formats the price with the default locale's grouping, and has Glide load the image into
 * the cell with the shared centre-crop options. The holder looks up the three views once, when the
 * cell is inflated.
 */
package com.branenix.tokabberaupartner.adapter.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branenix.tokabberaupartner.R;
import com.branenix.tokabberaupartner.helper.utility.ConstantsUrl;
import com.branenix.tokabberaupartner.helper.utility.FunctionsGlobal;
import com.branenix.tokabberaupartner.model.Partner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The product grid of the partner detail screen: image, name and price.
 */
public class PartnerInfoDetailAdapter extends RecyclerView.Adapter<PartnerInfoDetailAdapter.ViewHolder> {

    private final Context context;
    /**
     * Stored as given and only read here.
     */
    private final ArrayList<Partner> products;

    public PartnerInfoDetailAdapter(Context context, ArrayList<Partner> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_partner_info_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Partner product = products.get(position);
        holder.nameView.setText(product.name);
        // Formatted with grouping for the default locale, so 12500 shows as 12,500 in English.
        holder.priceView.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(product.price));
        // The image URL is URL_ITEM_IMAGE with the product's image value appended. Glide is tied
        // to the adapter's context.
        Glide.with(context).load(ConstantsUrl.URL_ITEM_IMAGE + product.image)
                .apply(FunctionsGlobal.centerCropRequestOptions())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView priceView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
            priceView = view.findViewById(R.id.price);
        }
    }
}
