/*
 * Lists the rules of one schedule item, one row per rule, using the bonus row layout. Each row's
 * view holder gets its rule along with the item's hot zone type, and uses that type to pick the
 * colour of the commission label.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.hotzoneschedule.RulesItem

class HotZoneBonusTimeAdapter(private val mContext : Context, private val mRulesItems: List<RulesItem>, private val hotZoneType: String) :
        RecyclerView.Adapter<HotZoneBonusTimeViewHolder>() {

    override fun onBindViewHolder(holder: HotZoneBonusTimeViewHolder, position: Int) {
        // Every row gets the same type string, because all the rules in this list belong to one
        // item.
        holder.bindData(mRulesItems[position], hotZoneType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotZoneBonusTimeViewHolder {
        return HotZoneBonusTimeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotzone_schedule_bonus, parent, false))
    }

    override fun getItemCount(): Int = mRulesItems.size
}
