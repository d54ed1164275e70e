/*
 * Binds one quest into a compact row: a type icon and label, the title, step progress, and a
 * status line showing either a processing label or the quest's date range. Each bind sets the
 * click handlers again. The handlers capture that quest and the adapter's listener, and pass
 * clicks to companion functions that filter them.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.bindQuestTitle

class QuestTodayViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val container: RelativeLayout =
        itemView.findViewById(R.id.container)

    private val icon: ImageView =
        itemView.findViewById(R.id.type)

    private val questTitle: TextView =
        itemView.findViewById(R.id.quest_title)

    private val statusLabel: TextView =
        itemView.findViewById(R.id.status)

    private val progressText: TextView =
        itemView.findViewById(R.id.progress)

    private val actionText: TextView =
        itemView.findViewById(R.id.details)

    private val progressBar: ProgressBar =
        itemView.findViewById(R.id.progressBar)

    fun bind(
        quest: Quest,
        listener: OnQuestClickListener?
    ) {
        // Reset first, because a reused holder may still show the state of the quest it held
        // before.
        progressText.visibility = View.GONE
        statusLabel.visibility = View.GONE

        bindStatusIcon(quest.vertical)
        bindQuestTitle(
            itemView.context,
            questTitle,
            quest,
            true
        )

        // A stepTarget of -1 shows no counts and no status label, and the progress bar is drawn
        // full.
        if (quest.stepTarget == -1) {
            progressText.visibility = View.GONE
            statusLabel.visibility = View.GONE
            progressBar.progress = 100
        } else {
            progressText.visibility = View.VISIBLE
            statusLabel.visibility = View.VISIBLE

            // The format string gets three string arguments in this order: completed orders, step
            // target, step order. For example 3, 10 and 2 become "3", "10" and "2".
            progressText.text = String.format(
                itemView.context.getString(
                    R.string.quest_progress_text
                ),
                quest.orderCompleted.toString(),
                quest.stepTarget.toString(),
                quest.stepOrder.toString()
            )

            progressBar.progress = CommonTasks.calculatePercentage(
                quest.orderCompleted,
                quest.stepTarget
            )
        }

        // The status is matched ignoring case, so "Processing" also gets the blue label. Any other
        // status shows the date range in grey.
        if ("processing".equals(
                quest.status,
                ignoreCase = true
            )
        ) {
            setStatusText(
                itemView.context.getString(
                    R.string.quest_status_processing
                ),
                R.color.blue_002BFF
            )
        } else {
            val startDate = DateTimeUtils.parseUtcDate(quest.startedAt)

            val endDate = DateTimeUtils.parseUtcDate(quest.endedAt)

            val dateTime = DateTimeUtils.formatDateRange(
                startDate,
                endDate,
                quest.durationType
            )

            setStatusText(
                dateTime,
                R.color.grey_767B87
            )
        }

        // Both lambdas capture this bind's quest and listener, so a reused row reports the quest
        // it was last bound to.
        container.setOnClickListener { view ->
            onItemClicked(
                this,
                listener,
                quest,
                view
            )
        }

        actionText.setOnClickListener { view ->
            onActionClicked(
                quest,
                listener,
                view
            )
        }
    }

    private fun setStatusText(
        text: String,
        colorRes: Int
    ) {
        actionText.text = text

        actionText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                colorRes
            )
        )
    }

    /**
     * The icon comes from the first component of the vertical's type info, and the status label
     * text from the third.
     */
    private fun bindStatusIcon(
        vertical: String
    ) {
        val info = CommonTasks.getDriverTypeInfo(
            itemView.context,
            vertical
        )

        icon.setImageResource(
            info.first
        )

        statusLabel.setText(
            info.third
        )
    }

    companion object {
        private fun onItemClicked(
            holder: QuestTodayViewHolder,
            listener: OnQuestClickListener?,
            quest: Quest,
            view: View
        ) {
            // NO_POSITION means the holder has no valid adapter position, for example after
            // removal or while updates are pending, so the click is dropped. A click with no
            // listener is dropped too.
            val position = holder.bindingAdapterPosition

            if (position == RecyclerView.NO_POSITION || listener == null) {
                return
            }

            listener.onQuestClicked(quest)
        }

        private fun onActionClicked(
            quest: Quest,
            listener: OnQuestClickListener?,
            view: View
        ) {
            // Only a processing quest, in any letter case, asks the listener for the dialog. Every
            // other status, and a null listener, does nothing.
            if (!"processing".equals(
                    quest.status,
                    ignoreCase = true
                )
            ) {
                return
            }

            listener?.onDialogRequested()
        }
    }
}
