/*
 * Shows a fixed list of ride destinations as rows in a RecyclerView, one row per destination. Each
 * row is inflated from a layout and handed to the view holder along with a flag for whether the
 * list has exactly one entry, plus the optional substitute vehicle name.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.assigned.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination

class RideAssignedStoppagesAdapter(
    private val rideDestinations: List<RideDestination>,
    private val substituteVehicleName: String?
) : RecyclerView.Adapter<RideAssignedStoppagesVh>() {

    //use this variable to cache value
    private val itemCount = rideDestinations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideAssignedStoppagesVh {
        return RideAssignedStoppagesVh(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.assigned_rides_stoppages_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RideAssignedStoppagesVh, position: Int) {
        // The single-entry flag is taken from the size captured when the adapter was built. For a
        // one-destination list, the holder hides the dot and connector line on that row.
        holder.bind(rideDestinations[position], itemCount == 1, substituteVehicleName)
    }

    override fun getItemCount(): Int {
        return itemCount
    }
}
