/*
 * Feeds a list of withdraw methods into a RecyclerView. Each row is inflated from the
 * item_withdraw_method layout into a WithdrawMethodViewHolder that shares the adapter's click
 * listener. Binding casts the element at the row's position to WithdrawMethod and hands it to that
 * holder.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.util.RecycleItemClickListener;

import java.util.List;

public class WithdrawMethodAdapter extends RecyclerView.Adapter<WithdrawMethodViewHolder> {

    /**
     * Raw list held by reference, not copied. Every element must be a WithdrawMethod, or
     * onBindViewHolder throws ClassCastException on the cast.
     */
    private final List withdrawMethods;
    private final RecycleItemClickListener itemClickListener;

    WithdrawMethodAdapter(List withdrawMethods, RecycleItemClickListener itemClickListener) {
        this.withdrawMethods = withdrawMethods;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(WithdrawMethodViewHolder holder, int position) {
        WithdrawMethod banner = (WithdrawMethod) withdrawMethods.get(position);
        holder.bind(banner);
    }

    @Override
    public WithdrawMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.item_withdraw_method, parent, false);
        return new WithdrawMethodViewHolder(view, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return withdrawMethods.size();
    }

}
