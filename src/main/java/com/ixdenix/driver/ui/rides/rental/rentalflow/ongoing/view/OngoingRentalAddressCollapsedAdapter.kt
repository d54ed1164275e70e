/*
 * Feeds a fixed list of rental addresses into collapsed location rows. Each row is inflated from
 * item_location_collapsed and bound with the same ride status string. The list is only read by
 * position and size, so the adapter never changes it. The holder's ripple animation is stopped
 * whenever a row leaves the window.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideAddress

class OngoingRentalAddressCollapsedAdapter(
    private val rentalRideAddresses: List<RentalRideAddress>,
    private val status: String
) :
    RecyclerView.Adapter<OngoingRentalAddressCollapsedVh>() {

    override fun onBindViewHolder(holder: OngoingRentalAddressCollapsedVh, position: Int) {
        val rentalRideAddress = rentalRideAddresses[position]
        holder.bind(rentalRideAddress, status)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OngoingRentalAddressCollapsedVh {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_location_collapsed, parent, false)
        return OngoingRentalAddressCollapsedVh(view)
    }

    /**
     * Stopping here keeps an off-screen row from animating; the next bind restarts it.
     */
    override fun onViewDetachedFromWindow(holder: OngoingRentalAddressCollapsedVh) {
        super.onViewDetachedFromWindow(holder)
        holder.stopRipple()
    }

    override fun getItemCount(): Int {
        return rentalRideAddresses.size
    }
}
