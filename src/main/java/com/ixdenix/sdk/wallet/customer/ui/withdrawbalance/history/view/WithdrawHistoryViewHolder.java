/*
 * Shows one withdrawal record in a history row: channel name, formatted creation time, whole
 * amount with a fixed prefix character, and a status badge styled per status. Each bind also
 * installs a click listener that reports the row's current adapter position to the selection
 * listener.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.history.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

public class WithdrawHistoryViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView amountView;
    private TextView statusView;
    private TextView dateView;
    private RelativeLayout container;

    public WithdrawHistoryViewHolder(View itemView) {
        super(itemView);
        this.container = (RelativeLayout) itemView.findViewById(R.id.layout_withdraw_history_item);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_withdraw_title);
        this.dateView = (TextView) itemView.findViewById(R.id.tv_withdraw_date);
        this.amountView = (TextView) itemView.findViewById(R.id.tv_withdraw_amount);
        this.statusView = (TextView) itemView.findViewById(R.id.tv_withdraw_status);
    }

    public void bind(WithdrawInfoDataResponse item, WithdrawHistoryAdapter.OnItemSelectListener listener) {
        titleView.setText(item.getChannelName());
        dateView.setText(TextUtil.formatIsoDateTimeAmPm(item.getCreatedAt()));
        // The amount goes through CommonUtil.toWholeAmount before the fixed prefix character is
        // added in front of it.
        amountView.setText("\u09F3" + CommonUtil.toWholeAmount(item.getAmount()));

        // Only the four exact lowercase values success, failed, pending and expired restyle the
        // badge. Any other value matches no case, so the badge keeps whatever background, colour
        // and text the recycled row already had.
        switch (item.getStatus()) {
            case "success":
                // Each case sets background, text colour and label together from resources of
                // matching names, so the three stay consistent.
                statusView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_withdraw_status_success));
                statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.withdraw_status_success));
                statusView.setText(itemView.getContext().getString(R.string.withdraw_status_success));
                break;
            case "failed":
                statusView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_withdraw_status_failed));
                statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.withdraw_status_failed));
                statusView.setText(itemView.getContext().getString(R.string.withdraw_status_failed));
                break;
            case "pending":
                statusView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_withdraw_status_pending));
                statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.withdraw_status_pending));
                statusView.setText(itemView.getContext().getString(R.string.withdraw_status_pending));
                break;
            case "expired":
                statusView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_withdraw_status_expired));
                statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.withdraw_status_expired));
                statusView.setText(itemView.getContext().getString(R.string.withdraw_status_expired));
                break;
        }

        // A new listener replaces the old one on every bind, so recycled rows carry the listener
        // passed with their latest item.
        container.setOnClickListener(view -> onClick(listener, view));
    }

    private void onClick(WithdrawHistoryAdapter.OnItemSelectListener listener, View view) {
        // The position is read at click time rather than at bind time, so it reflects the row's
        // current place in the adapter. It can be RecyclerView.NO_POSITION, which the fragment
        // ignores.
        listener.onItemSelected(getAdapterPosition());
    }
}
