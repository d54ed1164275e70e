/*
 * Backs the schedule list with one list that holds both section headers and schedule items.
 * getItemViewType tells them apart by label, and the same view type picks the layout in
 * onCreateViewHolder and the holder cast in onBindViewHolder, so the two checks must stay in step.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleItem

class HotZoneScheduleAdapter(
        private val context: Context,
        private val hotZoneItems: ArrayList<HotZoneScheduleItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The two view type values only need to differ from each other.
         */
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_LABEL = 1
    }

    override fun getItemCount(): Int {
        return hotZoneItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Items labelled "pickup" or "dropoff" are section headers
        return when (hotZoneItems[position].label) {
            "pickup", "dropoff" -> {
                VIEW_TYPE_LABEL
            }
            else -> {
                VIEW_TYPE_ITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again for this position, so the cast matches the holder class
        // that onCreateViewHolder built for the same type.
        if (getItemViewType(position) == VIEW_TYPE_LABEL) {
            (holder as HotZoneTypeViewHolder).bind(hotZoneItems[position])
        } else {
            (holder as HotZoneScheduleViewHolder).bind(context, hotZoneItems[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header rows use the type layout, and every other view type gets the schedule item
        // layout.
        return if (viewType == VIEW_TYPE_LABEL) {
            HotZoneTypeViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.layout_hotzone_type, parent, false)
            )
        } else {
            HotZoneScheduleViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_hotzone_schedule, parent, false)
            )
        }
    }
}
