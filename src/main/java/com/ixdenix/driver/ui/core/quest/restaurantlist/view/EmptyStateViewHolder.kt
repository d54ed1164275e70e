/*
 * Builds the placeholder row the list shows when it has no restaurants and no loading footer.
 * create inflates item_empty_state against the parent without attaching it, because the
 * RecyclerView attaches the row itself.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R

class EmptyStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_empty_state, parent, false)
            return EmptyStateViewHolder(
                itemView
            )
        }
    }
}
