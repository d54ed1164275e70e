/*
 * Lists a ride's destinations in order, one row per RideDestination. Each row is told whether it
 * is the only destination, so the row can hide its connector lines.
 */
package com.ixdenix.driver.ui.rides.tripdetails.view

import com.ixdenix.driver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.domain.entity.ride.RideDestination

class RideHistoryDestinationAdapter(
    private val rideDestinations: List<RideDestination>,
) :
    RecyclerView.Adapter<RideHistoryDestinationViewHolder>() {

    /**
     * Captured once at construction, so both the item count and the single-destination check use
     * the list size from that moment.
     */
    private val destinationCount = rideDestinations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideHistoryDestinationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.vh_ride_tab_destinations, parent, false)
        return RideHistoryDestinationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RideHistoryDestinationViewHolder, position: Int) {
        holder.bind(rideDestinations[position], destinationCount == 1)
    }

    override fun getItemCount(): Int = destinationCount
}
