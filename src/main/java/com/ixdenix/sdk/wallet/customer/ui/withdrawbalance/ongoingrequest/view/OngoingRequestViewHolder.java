/*
 * Fills one ongoing request row with the channel name, formatted creation time and whole amount.
 * For channels other than mfs it also shows the QR code and a countdown built from the remaining
 * timeout. Taps are passed to the adapter's listener with the row's position at tap time, and the
 * fragment uses that position to look up the request.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.ongoingrequest.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;

/**
 * @description   Ongoing request view holder
 */

public class OngoingRequestViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout itemContainer;
    private RelativeLayout detailsLayout;
    private TextView titleView;
    private TextView createdDateView;
    private TextView amountView;
    private TextView expiryView;
    private TextView countdownView;

    public OngoingRequestViewHolder(View itemView) {
        super(itemView);

        itemContainer = (RelativeLayout) itemView.findViewById(R.id.rl_request_item);
        detailsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_request_details);
        titleView = (TextView) itemView.findViewById(R.id.tv_channel_name);
        createdDateView = (TextView) itemView.findViewById(R.id.tv_created_date);
        amountView = (TextView) itemView.findViewById(R.id.tv_amount);
        expiryView = (TextView) itemView.findViewById(R.id.tv_qr_code);
        countdownView = (TextView) itemView.findViewById(R.id.tv_countdown);
    }

    private void notifyItemClick(OngoingRequestsAdapter.OnItemSelectListener listener, View view) {
        // The position is read when the row is tapped, not at bind time, so it follows rows that
        // have moved. It is -1 if the row was removed from the adapter.
        listener.onItemSelected(getAdapterPosition());
    }

    public void bind(WithdrawInfoDataResponse withdrawInfoDataResponse,
                     OngoingRequestsAdapter.OnItemSelectListener listener) {

        titleView.setText(withdrawInfoDataResponse.getChannelName());

        createdDateView.setText(TextUtil.formatIsoDateTimeAmPm(withdrawInfoDataResponse.getCreatedAt()));

        // The amount is taken as a long and converted by toWholeAmount, then prefixed with the ৳
        // sign.
        amountView.setText("৳" + CommonUtil.toWholeAmount(withdrawInfoDataResponse.getAmount().longValue()));

        if ("mfs".equals(withdrawInfoDataResponse.getChannelType())) {
            detailsLayout.setVisibility(View.GONE);

        } else {
            detailsLayout.setVisibility(View.VISIBLE);
            expiryView.setText(ViewUtil.formatCardNumber(withdrawInfoDataResponse.getQrCode()));
            countdownView.setText(String.valueOf(withdrawInfoDataResponse.getTimeout()));
            // The timeout is counted in seconds and converted to milliseconds for formatCountdown;
            // for example, 90 becomes 90000.
            countdownView.setText(TextUtil.formatCountdown(
                    itemView.getContext(), R.string.countdown_format,
                    withdrawInfoDataResponse.getTimeout().longValue() * 1000));
        }

        // The listener is set again on each bind. The click carries no item, only the position.
        itemContainer.setOnClickListener(v -> notifyItemClick(listener, v));
    }
}
