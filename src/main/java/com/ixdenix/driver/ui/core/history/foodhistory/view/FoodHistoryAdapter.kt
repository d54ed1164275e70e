/*
 * RecyclerView adapter that renders food history items through FoodHistoryViewHolder and reports
 * row taps by position. It reads the list it was given, so items the owner appends show up once
 * the owner notifies the adapter.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.history.FoodHistoryItem
import com.ixdenix.driver.utility.ItemClickListener

class FoodHistoryAdapter(
    private val tripHistoryEntities: ArrayList<FoodHistoryItem>,
    private val itemClickListener: ItemClickListener<Int>,
) : RecyclerView.Adapter<FoodHistoryViewHolder>() {

    private fun notifyItemClicked(position: Int, view: View) {
        itemClickListener.onItemClick(position)
    }

    override fun onBindViewHolder(holder: FoodHistoryViewHolder, position: Int) {
        holder.bind(tripHistoryEntities[position])
        // The listener captures the position at bind time, so a tap reports the index the row was
        // bound at.
        holder.itemView.setOnClickListener { view -> notifyItemClicked(position, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): FoodHistoryViewHolder {
        val inflater = LayoutInflater.from(
            parent.context
        )
        val historyView: View = inflater.inflate(R.layout.item_history, parent, false)
        return FoodHistoryViewHolder(historyView)
    }

    /**
     * Counts the list as it stands now, so appends made by the owner are included.
     */
    override fun getItemCount(): Int {
        return tripHistoryEntities.size
    }
}
