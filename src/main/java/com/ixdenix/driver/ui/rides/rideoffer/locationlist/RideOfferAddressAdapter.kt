/*
 * Lists a ride's destinations with one row per list entry. Each row is inflated from the address
 * row layout. The destination at that position is passed to RideOfferAddressViewHolder.bind along
 * with the ETA text and the two display flags.
 */
package com.ixdenix.driver.ui.rides.rideoffer.locationlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ride.RideDestination

class RideOfferAddressAdapter(
    private val rideDestination: ArrayList<RideDestination>,
    private val etaText: String,
    private val showExtra: Boolean,
    private val expandAddress: Boolean
) :
    RecyclerView.Adapter<RideOfferAddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideOfferAddressViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_ride_address, parent, false)
        return RideOfferAddressViewHolder(view)
    }

    /**
     * The row count follows the list held by reference, so the count reflects the list's current
     * size each time it is asked.
     */
    override fun getItemCount(): Int = rideDestination.size

    override fun onBindViewHolder(holder: RideOfferAddressViewHolder, position: Int) {
        val destination = rideDestination[position]
        // The ETA text and both flags are the same for every row; the holder decides per address
        // type whether to use them.
        holder.bind(destination, etaText, showExtra, expandAddress)
    }
}
