/*
 * Fills the single row shown when a non-active history has no quests, choosing title and subtitle
 * texts from the status given at creation. Upcoming and success have their own texts; every other
 * status, failed included, falls through to the failed texts. Active never reaches here because
 * the adapter suppresses the empty row for it.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R

class QuestHistoryEmptyStateViewHolder(itemView: View, private val status: String) :
    RecyclerView.ViewHolder(
        itemView
    ) {
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.emptyStateTitle)
    private val subtitleView: AppCompatTextView = itemView.findViewById(R.id.emptyStateSubtitle)

    fun bind() {
        if (status == "upcoming") {
            titleView.setText(R.string.no_upcoming_quests_mgs)
            subtitleView.setText(R.string.upcoming_quests_empty_message)
            return
        }

        if (status == "success") {
            titleView.setText(R.string.no_completed_quests_mgs)
            subtitleView.setText(R.string.completed_quests_empty_message)
            return
        }

        titleView.setText(R.string.no_failed_quests_mgs)
        subtitleView.setText(R.string.failed_quests_empty_message)
    }

    companion object {
        fun create(viewGroup: ViewGroup, status: String): QuestHistoryEmptyStateViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.row_quest_empty, viewGroup, false)
            return QuestHistoryEmptyStateViewHolder(
                view,
                status
            )
        }
    }
}
