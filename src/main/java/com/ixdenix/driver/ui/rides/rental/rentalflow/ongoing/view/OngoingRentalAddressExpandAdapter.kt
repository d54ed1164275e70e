/*
 * Feeds rental addresses into expanded timeline rows inflated from item_location_details. Every
 * row gets the same status and the same bottom-line flag, which the holder applies only to drop
 * rows. When a row detaches, its ripple is stopped and its indicator views are hidden, so a
 * scrolled-away row stops animating.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideAddress

class OngoingRentalAddressExpandAdapter(
    private val rentalRideAddresses: List<RentalRideAddress>,
    private val status: String,
    private val showBottomDashedLine: Boolean
) : RecyclerView.Adapter<OngoingRentalAddressExpandVh>() {
    override fun onBindViewHolder(holder: OngoingRentalAddressExpandVh, position: Int) {
        holder.bind(rentalRideAddresses[position], status, showBottomDashedLine)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OngoingRentalAddressExpandVh {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_location_details, parent, false)
        return OngoingRentalAddressExpandVh(view)
    }

    override fun onViewDetachedFromWindow(holder: OngoingRentalAddressExpandVh) {
        super.onViewDetachedFromWindow(holder)
        holder.resetRipple()
    }

    override fun getItemCount(): Int = rentalRideAddresses.size

}
