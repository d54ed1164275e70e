/*
 * View holder for date header rows: it looks up the title TextView once at creation and, on each
 * bind, shows the header's title string.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotTitle

class UpcomingBookingSlotHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)

    fun bind(upcomingBookSlotTitle: FoodSlotTitle) {
        titleView.text = upcomingBookSlotTitle.title
    }
}
