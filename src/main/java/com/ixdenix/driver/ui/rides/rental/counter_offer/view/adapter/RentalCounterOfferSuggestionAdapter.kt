/*
 * Shows a fixed list of suggested fares in a RecyclerView, one
 * RentalCounterOfferSuggestionViewHolder per entry, and reports each tap to the supplied
 * ItemClickListener as the row index. The adapter never changes the highlight itself; each row's
 * look comes only from its Suggestion's isSelected flag at bind time.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.ItemCounterOfferSuggestionBinding
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.Suggestion
import com.ixdenix.driver.utility.ItemClickListener

internal class RentalCounterOfferSuggestionAdapter(
    private val suggestedFares: List<Suggestion>,
    private val itemClickListener: ItemClickListener<Int>
) : RecyclerView.Adapter<RentalCounterOfferSuggestionViewHolder>() {

    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentalCounterOfferSuggestionViewHolder {
        val binding = ItemCounterOfferSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RentalCounterOfferSuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RentalCounterOfferSuggestionViewHolder, position: Int) {
        holder.bind(suggestedFares[position])
        // The lambda captures the position given to this bind, so the reported index is the one in
        // force when the row was last bound.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return suggestedFares.size
    }
}
