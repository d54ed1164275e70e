/*
 * Draws one time-slot row from a Slot. The checkbox shows the slot's time range and a checked or
 * unchecked radio icon. The container's border colour switches between two colours with the slot's
 * selected flag.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot
import com.ixdenix.driver.utility.getColorCompat

class TimeSlotViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val container: RelativeLayout = itemView.findViewById(R.id.container)
    private val checkBox: CheckBox = itemView.findViewById(R.id.radioButton)

    fun bind(slot: Slot) {
        val context = itemView.context
        checkBox.text = slot.getTimeRange()
        // The cast requires the container's background to be a GradientDrawable; any other
        // background type throws ClassCastException here.
        val backgroundDrawable = container.background as GradientDrawable
        // The unselected colour is the default and is replaced only in the selected branch.
        var color = getColorCompat(context, R.color.color_6C6C6C)
        if (slot.selected) {
            checkBox.setButtonDrawable(R.drawable.ic_radio_checked)
            color = getColorCompat(context, R.color.color_FF6128)
        } else {
            checkBox.setButtonDrawable(R.drawable.ic_radio_uncheck)
        }
        // Both branches reach this line, so every bind resets the 1dp border, and a reused holder
        // never keeps the previous slot's colour.
        backgroundDrawable.setStroke(context.resources.getDimensionPixelOffset(R.dimen.dimen_1dp), color)
        container.background = backgroundDrawable
    }

}
