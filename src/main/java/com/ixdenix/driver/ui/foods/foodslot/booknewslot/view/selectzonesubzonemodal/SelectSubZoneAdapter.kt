/*
 * Lists sub-zones as radio-button rows in a RecyclerView and checks the one row whose position
 * equals selectedIndex. selectedIndex is fixed when the adapter is built, so the checked row moves
 * only if a new adapter is created. A tap on a row's radio button just passes that position to the
 * ItemClickListener.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.selectzonesubzonemodal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SubZoneData
import com.ixdenix.driver.utility.ItemClickListener

class SelectSubZoneAdapter(
    private val subZones: ArrayList<SubZoneData>,
    private val selectedIndex: Int,
    private val clickListener: ItemClickListener<Int>
) : RecyclerView.Adapter<SelectSubZoneViewHolder>() {


    private fun onSubZoneClick(position: Int) {
        clickListener.onItemClick(position)
    }

    override fun onBindViewHolder(holder: SelectSubZoneViewHolder, position: Int) {
        // An out-of-range selectedIndex, such as -1, leaves every row unchecked.
        holder.bind(subZones[position], selectedIndex == position)
        // The listener sits on the radio button rather than on itemView, so only taps on the
        // button report a position. The button is looked up again on every bind instead of being
        // taken from the holder.
        holder.itemView.findViewById<RadioButton>(R.id.radioButton).setOnClickListener {
            onSubZoneClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectSubZoneViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_zone_sub_zone, parent, false)
        return SelectSubZoneViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subZones.size
    }
}
