/*
 * View holder for a slot row: it finds its two text views once, then each bind writes the slot's
 * time range and its zone and sub-zone names.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil

class UpcomingBookingSlotItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val dateRangeView: TextView = itemView.findViewById(R.id.date_range)
    private val detailsView: TextView = itemView.findViewById(R.id.details)

    fun bind(upcomingBookingData: FoodSlotInfo) {
        // Both ends of the slot pass through formatIsoTime, so the range reads as two formatted
        // times joined by " - ".
        dateRangeView.text = (DateUtil.formatIsoTime(upcomingBookingData.startAt)
                + " - " + DateUtil.formatIsoTime(upcomingBookingData.endAt))
        detailsView.text = (upcomingBookingData.zoneName
                + ", " + upcomingBookingData.subZoneName)
    }
}
