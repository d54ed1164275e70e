/*
 * Adapts a list of ride destinations to a RecyclerView of collapsed rows. Each row is inflated
 * from the collapsed-destination layout and filled by OngoingDestinationCollapsedVh.bind with the
 * destination at the same position.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ongoingride.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination

class OngoingDestinationCollapsedAdapter(
    private val rideDestinations: List<RideDestination>
) : RecyclerView.Adapter<OngoingDestinationCollapsedVh>() {

    override fun onBindViewHolder(holder: OngoingDestinationCollapsedVh, position: Int) {
        holder.bind(rideDestinations[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OngoingDestinationCollapsedVh =
        OngoingDestinationCollapsedVh(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_ongoing_collapsed_destination_delivery, parent, false)
        )

    /**
     * The count is read from the constructor's list on each call.
     */
    override fun getItemCount(): Int = rideDestinations.size
}
