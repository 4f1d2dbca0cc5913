/*
 * Lists expeditions as tickable rows bound to a list the caller passes in. Each bind writes the
 * service name and the cost formatted for the locale, and sets the tick from the item's selected
 * flag. It also installs a click handler that flips that flag on the model and on the view
 * together.
 */
package com.branenix.tokabberaupartner.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branenix.tokabberaupartner.fragment.account.AccountPartnerSettingFragment;
import com.branenix.tokabberaupartner.model.Expedition;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The expeditions of the partner setting screen, each with its cost and a tick; tapping a row
 * flips its selected flag, which the screen posts on save.
 */
public class PartnerExpeditionsAdapter extends RecyclerView.Adapter<PartnerExpeditionsAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list itself, not a copy, so flags flipped here are on the same Expedition
     * objects the caller holds.
     */
    private final ArrayList<Expedition> expeditions;

    public PartnerExpeditionsAdapter(Context context, ArrayList<Expedition> expeditions,
                                     AccountPartnerSettingFragment fragment) {
        this.context = context;
        this.expeditions = expeditions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Expedition expedition = expeditions.get(position);
        // Two spaces join name and cost. For example, a cost of 15000 in an English locale reads
        // 15,000.
        holder.textView.setText(String.format(Locale.getDefault(), "%s  %s", expedition.service_name,
                NumberFormat.getNumberInstance(Locale.getDefault()).format(expedition.cost)));
        holder.textView.setChecked(expedition.selected);
        // Set on every bind, so a recycled row flips the expedition it now shows, not the one it
        // held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expedition.selected = !expedition.selected;
                holder.textView.setChecked(expedition.selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return expeditions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(android.R.id.text1);
        }
    }
}
