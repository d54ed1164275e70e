/*
 * Holds one withdraw-method row. It finds the logo, title and subtitle views once at construction.
 * Clicks go to the shared listener as the holder's current adapter position. On bind it fills both
 * texts and loads the icon with Picasso.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.util.RecycleItemClickListener;
import com.squareup.picasso.Picasso;

class WithdrawMethodViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView subtitleView;
    private ImageView logoView;

    WithdrawMethodViewHolder(View itemView, RecycleItemClickListener itemClickListener) {
        super(itemView);
        logoView = itemView.findViewById(R.id.iv_withdraw_method_icon);
        titleView = itemView.findViewById(R.id.tv_withdraw_method_title);
        subtitleView = itemView.findViewById(R.id.tv_withdraw_method_subtitle);
        itemView.setOnClickListener(view -> onItemClicked(itemClickListener, view));
    }

    private void onItemClicked(RecycleItemClickListener itemClickListener, View view) {
        // getAdapterPosition can return NO_POSITION (-1) while the row is being removed or before
        // a pending data change is laid out. The listener receives that value unchanged.
        itemClickListener.onPositionClick(getAdapterPosition());
    }

    void bind(WithdrawMethod banner) {
        titleView.setText(banner.getName());
        subtitleView.setText(banner.getMessage());
        // A null or empty message hides the subtitle with GONE, so it takes no space in the row
        // instead of leaving a blank line.
        subtitleView.setVisibility(TextUtils.isEmpty(banner.getMessage()) ? View.GONE : View.VISIBLE);
        // fit() scales the image to the ImageView's measured size. The placeholder shows until the
        // icon loads, so a recycled row doesn't keep the previous icon.
        Picasso.get()
                .load(banner.getIconUrl())
                .fit().placeholder(R.drawable.ic_withdraw_method_placeholder)
                .into(logoView);
    }
}
