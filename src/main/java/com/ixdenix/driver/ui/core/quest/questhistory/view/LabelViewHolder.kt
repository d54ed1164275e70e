/*
 * Inflates the row that heads the ongoing quests in the active history list. The adapter creates
 * it only for position 0 when that list has quests, and it binds nothing to it.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R

class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(viewGroup: ViewGroup): LabelViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.row_quest_history_label, viewGroup, false)
            return LabelViewHolder(view)
        }
    }
}
