/*
 * Shows a list of slots in a RecyclerView: each row inflates the selected-slot layout and hands
 * its Slot to the view holder, which renders the time range.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot

class ConfirmSelectedSlotAdapter(
    private val data: ArrayList<Slot>
) : RecyclerView.Adapter<ConfirmSelectedSlotViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmSelectedSlotViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.selected_foodslot_layout, parent, false)
        return ConfirmSelectedSlotViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConfirmSelectedSlotViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * The adapter reads the list directly, so changes to data only show after a notify call.
     */
    override fun getItemCount() = data.size
}
