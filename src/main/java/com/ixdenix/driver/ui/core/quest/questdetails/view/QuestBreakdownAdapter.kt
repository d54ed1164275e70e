/*
 * Keeps a copied list of quest steps and one shared coverage label, and binds each step into a
 * QuestStepViewHolder built for the quest's vertical.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.data.network.model.QuestStep

internal class QuestBreakdownAdapter(private val questVertical: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val steps = ArrayList<QuestStep>()
    private var geoCoverageLabel = ""

    /**
     * Replaces the whole list and label, then redraws every row, so each row is bound again with
     * the new label.
     */
    fun setSteps(steps: List<QuestStep>, geoCoverageLabel: String) {
        this.geoCoverageLabel = geoCoverageLabel
        this.steps.clear()
        this.steps.addAll(steps)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = steps.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestStepViewHolder) {
            // The second argument marks the last row: with three steps, only position 2 gets true.
            holder.bind(steps[position], position == steps.size - 1, geoCoverageLabel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestStepViewHolder.create(parent, questVertical)
    }
}
