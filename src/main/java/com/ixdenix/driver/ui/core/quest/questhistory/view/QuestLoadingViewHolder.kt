/*
 * Wraps the loader row used at the list's loading position, and the adapter shows or hides the
 * loader on each bind from its showLoading flag.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.customview.CustomLoaderWidget

class QuestLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val loader: CustomLoaderWidget = itemView.findViewById(R.id.questsLoader)

    /**
     * GONE rather than INVISIBLE, so a hidden loader takes up no space in the row.
     */
    fun setLoaderVisible(visible: Boolean) {
        loader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(viewGroup: ViewGroup): QuestLoadingViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.row_quest_history_loader, viewGroup, false)
            return QuestLoadingViewHolder(
                view
            )
        }
    }
}
