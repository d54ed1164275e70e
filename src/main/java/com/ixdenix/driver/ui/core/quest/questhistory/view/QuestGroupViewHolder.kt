/*
 * Holds the footer row of the active quest list. The adapter wires its three text views to open
 * the upcoming, completed and failed histories. The views are looked up once at construction, and
 * create inflates without attaching because RecyclerView adds the row itself.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R

class QuestGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
    val subtitleView: AppCompatTextView = itemView.findViewById(R.id.subtitle)
    val actionView: AppCompatTextView = itemView.findViewById(R.id.action)

    companion object {
        fun create(viewGroup: ViewGroup): QuestGroupViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.row_quest_history_group, viewGroup, false)
            return QuestGroupViewHolder(
                view
            )
        }
    }
}
