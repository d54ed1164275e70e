/*
 * Renders a section header for pickup or drop-off hot zones, choosing the title, description and
 * icon resources from the header item's label.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleItem

class HotZoneTypeViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    companion object {
        private const val TYPE_DROPOFF = "dropoff"
    }

    private val titleText = item.findViewById<TextView>(R.id.tvTitleRegularWithGrayColor)
    private val subtitleText = item.findViewById<TextView>(R.id.tvHotzonePickupDropoffDesc)
    private val iconImage = item.findViewById<ImageView>(R.id.imgHotzoneIcon)
    private val dividerView = item.findViewById<View>(R.id.divider)

    fun bind(hotzoneScheduleItem: HotZoneScheduleItem) {

        // The divider is hidden for the header at position 0 and shown for any later header, so it
        // separates a section from the one above it. For example, in [dropoff, D1, pickup, P1] the
        // pickup header at index 2 shows it. A position of -1 also hides it.
        dividerView.visibility = if (adapterPosition > 0) View.VISIBLE else View.GONE

        val title: Int
        val subtitle: Int
        val icon: Int

        // Only the exact label "dropoff" selects the drop-off resources; every other label, null
        // included, gets the pickup ones.
        if (isDropoff(hotzoneScheduleItem.label)) {
            title = R.string.dropoff_hotzone_type_title
            subtitle = R.string.dropoff_hotzone_type_desc
            icon = R.drawable.ic_hotzone_dropoff

        } else {
            title = R.string.pickup_hotzone_type_title
            subtitle = R.string.pickup_hotzone_type_desc
            icon = R.drawable.ic_hotzone_pickup
        }

        titleText.setText(title)
        subtitleText.setText(subtitle)
        iconImage.setImageResource(icon)
    }

    private fun isDropoff(label: String?): Boolean {
        // A null label compares false here.
        return TYPE_DROPOFF == label
    }
}
