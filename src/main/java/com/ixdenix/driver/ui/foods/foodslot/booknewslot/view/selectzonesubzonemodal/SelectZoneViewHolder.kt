/*
 * Holds one zone row's radio button and binds its label to the zone name and its checked state to
 * the flag the adapter computes.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.selectzonesubzonemodal

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.ZoneData

class SelectZoneViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)


    fun bind(zone: ZoneData, isSelected: Boolean) {
        radioButton.text = zone.zoneName
        // This is assigned in both cases so that a recycled row never keeps a stale check mark.
        radioButton.isChecked = isSelected
    }

}
