/*
 * Draws one fare suggestion: the formatted fare with a filled red background and white text when
 * selected, or a red border on white with red text otherwise.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.Suggestion
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat

class CounterOfferSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val priceView: TextView = itemView.findViewById(R.id.priceView)

    /**
     * Both branches set the background and the text colour, so a recycled view never keeps the
     * selected style of the row it showed before.
     */
    fun bind(suggestion: Suggestion) = with(itemView.context) {
        priceView.text = suggestion.getFormattedFare()
        if (suggestion.isSelected) {
            priceView.background = getDrawableCompat(R.drawable.shape_fill_red_corner21dp)
            priceView.setTextColor(getColorCompat(R.color.pf_white))
        } else {
            priceView.background = getDrawableCompat(R.drawable.border_red_fill_white_corner26dp)
            priceView.setTextColor(getColorCompat(R.color.pf_red))
        }
    }
}
