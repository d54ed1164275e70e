/*
 * Shows one schedule item as its name plus a nested vertical list of its rules. Each bind builds a
 * new rule adapter for the item. When rules are null it clears the nested adapter, so a recycled
 * row keeps no earlier item's rules.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleItem

class HotZoneScheduleViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val titleText = itemView.findViewById<TextView>(R.id.tvTitleRegularWithGrayColor)
    private var bonusTimeAdapter : HotZoneBonusTimeAdapter? = null
    /**
     * The layout manager is set once, when the holder is created, and reused for every bind.
     */
    private val bonusTimeRecycler = itemView.findViewById<RecyclerView>(R.id.rvBonusTime).apply {
        layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
    }
    fun bind(context : Context?, hotzoneScheduleItem: HotZoneScheduleItem) {
        titleText.text = hotzoneScheduleItem.name
        if (hotzoneScheduleItem.rules != null){
            // When rules are present, this needs a non-null context and a non-null event. The
            // event string becomes the type that colours the commission labels.
            bonusTimeAdapter = HotZoneBonusTimeAdapter(context!!, hotzoneScheduleItem.rules!!, hotzoneScheduleItem.event!!)
            bonusTimeRecycler.adapter = bonusTimeAdapter
        } else {
            bonusTimeAdapter = null
            bonusTimeRecycler.adapter = null
        }
    }
}
