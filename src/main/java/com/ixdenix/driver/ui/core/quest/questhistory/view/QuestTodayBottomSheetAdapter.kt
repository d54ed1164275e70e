/*
 * Keeps a private copy of the quests and shows each as a QuestTodayViewHolder row, giving each row
 * the listener that is set when the row is bound.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.data.network.model.Quest

class QuestTodayBottomSheetAdapter(
    private val locale: String
) : RecyclerView.Adapter<QuestTodayViewHolder>() {

    private val quests = ArrayList<Quest>()
    private var clickListener: OnQuestClickListener? = null

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * don't show until setQuests runs again; then every row rebinds.
     */
    fun setQuests(quests: List<Quest>) {
        this.quests.clear()
        this.quests.addAll(quests)
        notifyDataSetChanged()
    }

    /**
     * Rows are not refreshed here, so rows already bound keep their old listener until they are
     * bound again.
     */
    fun setOnQuestClickListener(listener: OnQuestClickListener?) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestTodayViewHolder {
        // quest item layout
        val view = LayoutInflater.from(parent.context).inflate(2131559023, parent, false)
        return QuestTodayViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: QuestTodayViewHolder,
        position: Int
    ) {
        holder.bind(quests[position], clickListener)
    }

    override fun getItemCount(): Int = quests.size
}
