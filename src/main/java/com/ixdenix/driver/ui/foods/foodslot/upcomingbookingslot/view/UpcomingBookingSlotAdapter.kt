/*
 * Renders the flattened slot list in a RecyclerView with two kinds of row. Each item's viewType
 * picks the header or slot layout, and binding casts the item to the matching type. Every row,
 * header or slot, forwards its item to the click listener.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotTitle
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotViewType
import com.ixdenix.driver.utility.ItemClickListener

class UpcomingBookingSlotAdapter(
    private val slotItems: ArrayList<FoodSlotViewType>,
    private val clickListener: ItemClickListener<FoodSlotViewType>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return slotItems.size
    }

    /**
     * The item's own viewType drives the layout choice. A FoodSlotTitle must report 1, and slot
     * items any other value, or the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return slotItems[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 1 is a date header, anything else a slot row
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_upcoming_slot_header, parent, false)
            holder = UpcomingBookingSlotHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_upcoming_slot_list, parent, false)
            holder = UpcomingBookingSlotItemViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = slotItems[position]
        if (holder is UpcomingBookingSlotHeaderViewHolder) {
            holder.bind(data as FoodSlotTitle)
        } else if (holder is UpcomingBookingSlotItemViewHolder) {
            holder.bind(data as FoodSlotInfo)
        }
        // Header rows get a click listener too, and the activity decides what each item type does.
        holder.itemView.setOnClickListener { v: View? ->
            clickListener.onItemClick(data)
        }
    }
}
