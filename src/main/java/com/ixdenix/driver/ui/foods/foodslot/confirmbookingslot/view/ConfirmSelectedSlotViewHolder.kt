/*
 * Renders one Slot as a single start-end time line; the TextView is looked up once per holder, so
 * each bind only formats and sets text.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot

class ConfirmSelectedSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val timeText: TextView = itemView.findViewById(R.id.time_text)

    fun bind(data: Slot) {
        // This local shadows the field, which is why the next line uses this.timeText.
        val timeText = "${DateUtil.formatIsoTime(data.startAt)}-${DateUtil.formatIsoTime(data.endAt)}"
        this.timeText.text = timeText
    }
}
