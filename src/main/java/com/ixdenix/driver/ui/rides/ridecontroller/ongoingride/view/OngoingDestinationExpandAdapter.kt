/*
 * Adapts ride destinations to expanded rows, inflating the expanded-delivery layout and binding
 * each row through OngoingDestinationExpandVh.bind.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ongoingride.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination

class OngoingDestinationExpandAdapter(private val rideDestinations: List<RideDestination>) :
    RecyclerView.Adapter<OngoingDestinationExpandVh>() {
    /**
     * The size is captured once at construction, and both getItemCount and the single-destination
     * flag use this value.
     */
    private val count = rideDestinations.size

    override fun onBindViewHolder(holder: OngoingDestinationExpandVh, position: Int) {
        // isSingle is true only when the list has exactly one destination, which makes the holder
        // hide its extra and expandable views.
        holder.bind(rideDestinations[position], count == 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OngoingDestinationExpandVh =
        OngoingDestinationExpandVh(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_ongoing_expmded_delivery_destination,
                parent, false
            )
        )

    override fun getItemCount(): Int = count
}
