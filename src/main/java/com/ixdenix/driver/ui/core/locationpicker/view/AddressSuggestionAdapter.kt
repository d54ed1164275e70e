/*
 * Shows a fixed list of address results as rows from one layout, and passes the tapped row's item
 * to the click listener. The highlight flag goes unchanged to each holder, and the item count is
 * always the list size.
 */
package com.ixdenix.driver.ui.core.locationpicker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressResult
import com.ixdenix.driver.utility.ItemClickListener

class AddressSuggestionAdapter(
    private val addressList: List<AddressResult>,
    private val itemClickListener: ItemClickListener<AddressResult>,
    private val highlight: Boolean
) : RecyclerView.Adapter<AddressSuggestionViewHolder>() {

    override fun onBindViewHolder(holder: AddressSuggestionViewHolder, position: Int) {
        val addressResult = addressList[position]
        holder.bind(addressResult, highlight)
        // Set again on every bind, which replaces the listener from the row's previous use, so a
        // tap reports the item that is bound now.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(addressResult) }
    }

    /**
     * viewType is ignored because every row uses the same layout; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressSuggestionViewHolder {
        return AddressSuggestionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.address_suggestion_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = addressList.size
}
