/*
 * Holds one sub-zone row's radio button and binds its label to the sub-zone name and its checked
 * state to the flag the adapter computes.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.selectzonesubzonemodal

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SubZoneData

class SelectSubZoneViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)


    fun bind(subZone: SubZoneData, isSelected: Boolean) {
        radioButton.text = subZone.subZoneName
        // This is set both ways so that a recycled row drops an earlier check mark.
        radioButton.isChecked = isSelected
    }

}
