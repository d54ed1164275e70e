/*
 * Binds a list of withdrawal records to rows of the history screen. It inflates one row layout per
 * holder and passes the item selection listener to each holder when it is bound.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;

import java.util.ArrayList;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryViewHolder> {

    private OnItemSelectListener listener;
    /**
     * Kept as the given reference, not a copy, so items added to or cleared from that list show up
     * after a notify call.
     */
    private ArrayList<WithdrawInfoDataResponse> items;

    public WithdrawHistoryAdapter(OnItemSelectListener listener, ArrayList<WithdrawInfoDataResponse> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(WithdrawHistoryViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public WithdrawHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_history, parent, false);
        WithdrawHistoryViewHolder viewHolder = new WithdrawHistoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (items == null)
            return 0;
        return items.size();
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
