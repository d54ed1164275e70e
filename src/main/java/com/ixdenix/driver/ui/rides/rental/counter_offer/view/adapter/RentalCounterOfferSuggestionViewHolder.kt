/*
 * Binds one Suggestion to the item's text view, showing its formatted fare and styling it by
 * whether it is selected.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ItemCounterOfferSuggestionBinding
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.Suggestion
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat

internal class RentalCounterOfferSuggestionViewHolder(
    private val binding: ItemCounterOfferSuggestionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(suggestion: Suggestion) {
        val context = itemView.context
        binding.text.run {
            text = suggestion.getFormattedFare()
            // Both branches set the background and the text color, so a recycled view that showed
            // a selected fare is fully reset when it is bound to an unselected one.
            if (suggestion.isSelected) {
                background = context.getDrawableCompat(R.drawable.bg_rectangle_selected)
                setTextColor(context.getColorCompat(R.color.textColorAccent))
            } else {
                background = context.getDrawableCompat(R.drawable.bg_rectangle_white)
                setTextColor(context.getColorCompat(R.color.textColorPrimary))
            }
        }
    }
}
