/*
 * Shows the fare suggestions in a RecyclerView, inflating item_counter_offer_suggestion for each
 * row and leaving the holder to draw the fare and its selected state. A tap on a row only reports
 * its position to the ItemClickListener; the highlight is read from each Suggestion's isSelected
 * flag, so the listener's owner must change that flag and refresh the list.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.Suggestion
import com.ixdenix.driver.utility.ItemClickListener

/**
 * The list is kept by reference, so edits the caller makes to it show up once the rows are
 * rebound.
 */
class CounterOfferSuggestionAdapter(
    private val suggestedFares: MutableList<Suggestion>,
    private val itemClickListener: ItemClickListener<Int>
) :
    RecyclerView.Adapter<CounterOfferSuggestionViewHolder>() {
    private var selectedPosition = -1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CounterOfferSuggestionViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_counter_offer_suggestion, viewGroup, false)
        return CounterOfferSuggestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: CounterOfferSuggestionViewHolder, position: Int) {
        holder.bind(suggestedFares[position])
        // The listener is reset on every bind, replacing the one from the view's earlier row, and
        // reports the position it was bound with.
        holder.itemView.setOnClickListener {
            onSuggestionClicked(position, it)
        }
    }

    private fun onSuggestionClicked(position: Int, it: View) {
        itemClickListener.onItemClick(position)
    }

    override fun getItemCount(): Int {
        return suggestedFares.size
    }
}
