/*
 * Looks up the address text and icon views once per holder and reuses them. bind writes the
 * address text and, only when highlighting is on, picks the icon background from the result's
 * selected flag.
 */
package com.ixdenix.driver.ui.core.locationpicker.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressResult
import com.ixdenix.driver.utility.getDrawableCompat

class AddressSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val addressText: TextView = itemView.findViewById(R.id.text_address)
    private val iconView: ImageView = itemView.findViewById(R.id.img_icon)

    fun bind(addressResult: AddressResult, highlight: Boolean) {
        val context = addressText.context
        addressText.text = addressResult.address
        // When highlight is false the icon background is not touched, so it keeps the layout's or
        // the last bind's drawable.
        if (highlight) {
            iconView.background = context.getDrawableCompat(
                if (addressResult.selected)
                    R.drawable.ic_recent_location_highlighted
                else R.drawable.ic_recent_location
            )
        }
    }

}
