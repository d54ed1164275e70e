/*
 * Renders one rule row as an optional commission label plus an hour range built from the rule's
 * lower and upper bounds.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.hotzoneschedule.RulesItem
import com.ixdenix.driver.utility.CommonTasks

class HotZoneBonusTimeViewHolder(item : View) : RecyclerView.ViewHolder(item) {

    private val hoursStartText = item.findViewById<TextView>(R.id.tvBonusStart);
    private val hoursText = item.findViewById<TextView>(R.id.tvBonusHours);

    fun bindData(rulesItem: RulesItem, type: String){
        val mainText = StringBuilder()

        // Only a positive percentage fills the label and adds the separator. For example, 15 gives
        // "15% " followed by the commission string, and "  :  " is added before the hours.
        if (rulesItem.commissionPct > 0){
            hoursStartText.text =
                    "${rulesItem.commissionPct}% ${itemView.context.resources.getString(R.string.commission)}"
            // "pickup" selects the red colour, and any other type, "dropoff" included, selects the
            // accent colour.
            val colorLabel = if (type == "pickup"){
                R.color.red_base
            } else {
                R.color.colorAccent
            }

            hoursStartText.setTextColor(itemView.context.resources.getColor(colorLabel))
            mainText.append("  :  ")
        }
        // Appends the formatted lower bound, " - ", and the formatted upper bound after any
        // separator, and each bound goes through CommonTasks.formatHour.
        mainText.append(rulesItem.hours?.let { CommonTasks.formatHour(it.lowerBound) }).append(" - ").append(rulesItem.hours?.let { CommonTasks.formatHour(it.upperBound) })
        hoursText.text = mainText.toString()
    }
}
