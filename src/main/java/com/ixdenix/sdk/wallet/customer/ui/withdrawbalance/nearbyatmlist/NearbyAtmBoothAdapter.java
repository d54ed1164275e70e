/*
 * Supplies a RecyclerView with one row per nearby ATM booth. Each row is inflated from the booth
 * item layout and filled by NearbyAtmBoothViewHolder from the list passed in at construction.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatmlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth.WithdrawAtmBootDataResponse;

import java.util.ArrayList;

/**
 * @description Adapter for nearby atm booth list
 */

public class NearbyAtmBoothAdapter extends RecyclerView.Adapter<NearbyAtmBoothViewHolder> {

    private ArrayList items;

    public NearbyAtmBoothAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(NearbyAtmBoothViewHolder holder, int position) {
        // The list is raw, so each element is cast here. Any element that is not a booth response
        // fails with ClassCastException at bind time.
        holder.bind((WithdrawAtmBootDataResponse) items.get(position));
    }

    @Override
    public NearbyAtmBoothViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_atm_booth, parent, false);
        return new NearbyAtmBoothViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the recycler shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }
}
