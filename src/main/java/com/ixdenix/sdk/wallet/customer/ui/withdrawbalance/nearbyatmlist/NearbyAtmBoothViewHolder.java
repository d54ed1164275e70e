/*
 * Shows one ATM booth row with its name, address and formatted distance. A tap on the navigate
 * label logs a tracking event and opens navigation to the booth's coordinates. The adapter calls
 * bind for each position, and bind replaces the click listener so it targets the booth the row
 * currently shows.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.nearbyatmlist;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth.WithdrawAtmBootDataResponse;
import com.ixdenix.sdk.wallet.customer.util.GoogleNavigationUtil;

/**
 * @ Description Holds view for nearby atm list
 */

public class NearbyAtmBoothViewHolder extends  RecyclerView.ViewHolder{

    private TextView nameView;
    private TextView addressView;
    private TextView distanceView;
    private TextView navigateView;

    public NearbyAtmBoothViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_atm_name);
        addressView = (TextView) itemView.findViewById(R.id.tv_atm_address);
        distanceView = (TextView) itemView.findViewById(R.id.tv_atm_distance);
        navigateView = (TextView) itemView.findViewById(R.id.tv_atm_navigate);

    }

    private void navigateToAtm(WithdrawAtmBootDataResponse withdrawAtmBootDataResponse, View view) {
        try {
            // The tracking event is sent before navigation is attempted, so it is recorded even
            // when no app can handle the navigation request.
            IxdenixPayTracker.trackNavigateNearbyAtm();
            GoogleNavigationUtil.openNavigation(itemView.getContext(),
                    new LatLng(withdrawAtmBootDataResponse.getLocation().getLatitude(),
                            withdrawAtmBootDataResponse.getLocation().getLongitude()
                    ));
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no installed app accepted the request. It is only
            // printed, so the tap then has no visible effect.
            e.printStackTrace();
        }
    }

    public void bind(WithdrawAtmBootDataResponse withdrawAtmBootDataResponse) {
        nameView.setText(withdrawAtmBootDataResponse.getName());
        addressView.setText(withdrawAtmBootDataResponse.getAddress());
        // The distance value becomes the format argument of the atm_distance_format string
        // resource.
        distanceView.setText(itemView.getContext()
                .getString(R.string.atm_distance_format,
                        withdrawAtmBootDataResponse.getDistance()));

        navigateView.setOnClickListener(view -> navigateToAtm(withdrawAtmBootDataResponse, view));
    }
}
