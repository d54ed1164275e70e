/*
 * Looks up the row's title TextView once, when the holder is built, and writes an entity's
 * displayText into it on each bind call from the adapter.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.model.DataSelectionEntity

class SignupDataSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView = itemView.findViewById(R.id.bicycle_brand) as TextView

    fun bind(dataSelectionEntity: DataSelectionEntity){
        titleView.text = dataSelectionEntity.displayText
    }

}
