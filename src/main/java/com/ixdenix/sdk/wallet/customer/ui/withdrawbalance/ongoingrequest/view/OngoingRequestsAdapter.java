/*
 * Binds the fragment's list of ongoing withdrawal requests to rows, one OngoingRequestViewHolder
 * per item, and passes each row the selection listener. The list is held by reference, so the
 * fragment's additions, clears and in-place countdown updates appear after the fragment calls
 * notifyDataSetChanged.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;

import java.util.ArrayList;

/**
 * @description  Ongoing request adapter
 */

public class OngoingRequestsAdapter extends RecyclerView.Adapter<OngoingRequestViewHolder> {

    private ArrayList requests;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {

        public void onItemSelected(int position);
    };

    public OngoingRequestsAdapter(OnItemSelectListener listener,
                                  ArrayList requests) {
        this.listener = listener;
        this.requests = requests;
    }

    @Override
    public void onBindViewHolder(OngoingRequestViewHolder holder, int position) {
        // Elements are cast to WithdrawInfoDataResponse, so the list must hold only that type.
        holder.bind((WithdrawInfoDataResponse) requests.get(position), listener);
    }

    @Override
    public OngoingRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ongoing_request, parent, false);
        return new OngoingRequestViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return requests == null ? 0 : requests.size();
    }
}
