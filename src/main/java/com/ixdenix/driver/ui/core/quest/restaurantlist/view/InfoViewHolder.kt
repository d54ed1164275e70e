/*
 * Builds the info row that the adapter places at position 0, ahead of the restaurants. create
 * inflates item_quest_info against the parent without attaching it, leaving that to the
 * RecyclerView.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R

class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): InfoViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_quest_info, parent, false
                )

            return InfoViewHolder(itemView)
        }
    }
}
