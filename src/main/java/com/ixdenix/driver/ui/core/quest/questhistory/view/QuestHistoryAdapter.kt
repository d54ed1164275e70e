/*
 * Lays out quest history rows in one of two shapes chosen by status. For active, a label row heads
 * the quests and a footer row with links to the other histories closes the list. For any other
 * status the list is just the quests, or a single empty-state row once emptyState is set.
 * getItemCount, getItemViewType, onBindViewHolder's index offset and the card click handler must
 * all agree on that shape. Clicks are passed out through the two listener fields set by the owning
 * screen.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest

class QuestHistoryAdapter(
    private val status: String,
    private val questId: String? = null,
    private val highlightSelected: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val quests = ArrayList<Quest>()
    private val isActive: Boolean = status == "active"
    private var emptyState = false
    private var showLoading = false
    private var questClickListener: OnQuestClickListener? = null
    private var historyClickListener: OnHistoryClickListener? = null

    /**
     * Active lists never show the empty row; with no quests they fall back to just the footer.
     */
    private fun shouldShowEmptyState(): Boolean {
        return !isActive && emptyState
    }

    /**
     * Worked counts with showLoading false: active with 3 quests gives 3 + 2 = 5 rows, and active
     * with none gives 0 + 1 = 1 footer row. Any other status gives exactly the quest count, or 1
     * in the empty state.
     */
    override fun getItemCount(): Int {
        return if (shouldShowEmptyState()) 1 else quests.size +
                (if (isActive) {
                    if (quests.size > 0) 2 else 1
                } else 0) +
                if (showLoading) 1 else 0
    }

    /**
     * Checks run in order, so the first match wins. For active with 3 quests, position 0 is the
     * label, 1 to 3 are quests and 4 is the footer. Active with no quests has only position 0,
     * which fails the label test on quests.size and becomes the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (shouldShowEmptyState()) return EMPTY_STATE
        if (isActive && position == 0 && showLoading || !isActive && showLoading && position == itemCount - 1) {
            return LOADING
        } else if (isActive && position == 0 && quests.size > 0) {
            return ONGOING_LABEL
        } else if (isActive && position == itemCount - 1) {
            return QUEST_GROUP
        }
        return QUEST
    }

    /**
     * Does not notify, so RecyclerView keeps showing the old rows until the next appendQuests.
     */
    fun clearQuests() {
        quests.clear()
    }

    fun resetWithEmptyState() {
        quests.clear()
        emptyState = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestHistoryEmptyStateViewHolder) {
            holder.bind()
        } else if (holder is QuestViewHolder) {
            // Skips the label row, so in the active example position 1 maps to quests[0]. The
            // label exists only when quests is non-empty, hence the same condition.
            val updatedPosition: Int =
                position - (if (isActive && quests.size > 0) 1 else 0)
            val quest = quests[updatedPosition]
            holder.bind(quest, quest.questId == questId, highlightSelected)
        } else if (holder is QuestLoadingViewHolder) {
            holder.setLoaderVisible(showLoading)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            LOADING -> return QuestLoadingViewHolder.create(
                viewGroup
            )

            ONGOING_LABEL -> return LabelViewHolder.create(
                viewGroup
            )

            // Each footer text opens a different history; a tap before setHistoryClickListener is
            // ignored.
            QUEST_GROUP -> {
                viewHolder = QuestGroupViewHolder.create(viewGroup)
                viewHolder.titleView.setOnClickListener(View.OnClickListener {
                    if (historyClickListener != null) historyClickListener!!.openUpcomingHistory()
                })
                viewHolder.subtitleView.setOnClickListener(View.OnClickListener {
                    if (historyClickListener != null) historyClickListener!!.openSuccessHistory()
                })
                viewHolder.actionView.setOnClickListener(View.OnClickListener {
                    if (historyClickListener != null) historyClickListener!!.openFailedHistory()
                })
            }

            EMPTY_STATE -> return QuestHistoryEmptyStateViewHolder.create(
                viewGroup,
                status
            )

            else -> {
                viewHolder = QuestViewHolder.createViewHolder(viewGroup, R.layout.row_quest_item)
                viewHolder.getCardView().setOnClickListener(View.OnClickListener {
                    if (questClickListener == null) return@OnClickListener
                    // Read at tap time rather than at creation, so the index follows later
                    // inserts. In active mode every quest row sits below the label, so subtracting
                    // 1 matches the binding offset.
                    val position = viewHolder.bindingAdapterPosition
                    val index = position - (if (isActive) 1 else 0)
                    if (questClickListener != null) {
                        val quest = quests.get(index)
                        questClickListener!!.onQuestClicked(quest)
                    }
                })
                viewHolder.getStatusCard().setOnClickListener(View.OnClickListener {
                    if (questClickListener == null) return@OnClickListener
                    questClickListener!!.onDialogRequested()
                })
            }
        }
        return viewHolder
    }

    fun setHistoryClickListener(historyClickListener: OnHistoryClickListener?) {
        this.historyClickListener = historyClickListener
    }

    fun setQuestClickListener(questClickListener: OnQuestClickListener?) {
        this.questClickListener = questClickListener
    }

    fun appendQuests(fetchedQuests: List<Quest>?) {
        val itemCount = fetchedQuests?.size ?: 0
        // Any non-empty append ends the empty state; an empty or null list turns it on but adds
        // nothing.
        emptyState = itemCount == 0
        val positionStart: Int = quests.size
        if (fetchedQuests != null) {
            quests.addAll(fetchedQuests)
        }
        // The first page redraws everything, including the label and footer of the active shape.
        // Later pages only announce the inserted range, whose start equals the old size because
        // non-active lists have no rows before the quests.
        if (positionStart == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(positionStart, itemCount)
        }
    }

    companion object {
        // View types
        private const val EMPTY_STATE = 0
        private const val LOADING = 1
        private const val ONGOING_LABEL = 2
        private const val QUEST_GROUP = 3
        private const val QUEST = 4
    }

    interface OnHistoryClickListener {
        fun openSuccessHistory()

        fun openUpcomingHistory()

        fun openFailedHistory()
    }
}
