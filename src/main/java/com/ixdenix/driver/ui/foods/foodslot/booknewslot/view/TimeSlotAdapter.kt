/*
 * Feeds a list of Slot items into a RecyclerView, inflating an item_time_slot row for each and
 * handing it to TimeSlotViewHolder to draw. A tap on a row only reports its position to the
 * supplied ItemClickListener; the adapter never changes the slots itself, so the caller must
 * update the list and refresh the adapter.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot
import com.ixdenix.driver.utility.ItemClickListener

class TimeSlotAdapter(
    private val slots: ArrayList<Slot>,
    private val clickListener: ItemClickListener<Int>
) : RecyclerView.Adapter<TimeSlotViewHolder>() {


    private fun onSlotClick(position: Int) {
        clickListener.onItemClick(position)
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        holder.bind(slots[position])

        // The position is captured at bind time, so any insert or removal in slots needs a
        // matching notify call, or taps will report stale indices.
        holder.itemView.setOnClickListener { onSlotClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_time_slot, parent, false)
        return TimeSlotViewHolder(view)
    }

    override fun getItemCount(): Int {
        return slots.size
    }
}
