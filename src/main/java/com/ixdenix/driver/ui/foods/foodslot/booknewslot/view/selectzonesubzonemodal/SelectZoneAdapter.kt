/*
 * Lists ZoneData items with the same item_select_zone_sub_zone layout and the same rules as the
 * sub-zone adapter. Exactly the row at the fixed selectedIndex is checked, and a tap on a row's
 * radio button forwards its position to the ItemClickListener. The adapter changes no state
 * itself.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.selectzonesubzonemodal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.ZoneData
import com.ixdenix.driver.utility.ItemClickListener

class SelectZoneAdapter(
    private val zones: ArrayList<ZoneData>,
    private val selectedIndex: Int,
    private val clickListener: ItemClickListener<Int>
) : RecyclerView.Adapter<SelectZoneViewHolder>() {


    private fun onZoneClick(position: Int) {
        clickListener.onItemClick(position)
    }

    override fun onBindViewHolder(holder: SelectZoneViewHolder, position: Int) {
        // For example, with selectedIndex 2 only the third row binds as checked; with -1, none
        // does.
        holder.bind(zones[position], position == selectedIndex)
        // Only the radio button takes clicks, and the position is the one captured at bind time.
        holder.itemView.findViewById<RadioButton>(R.id.radioButton).setOnClickListener {
            onZoneClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectZoneViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_zone_sub_zone, parent, false)
        return SelectZoneViewHolder(view)
    }

    override fun getItemCount(): Int {
        return zones.size
    }
}
