/*
 * Binds saved-address row models to RecyclerView rows, giving each holder the shared listener and
 * telling it whether it is the last row and whether to show actions. The row count comes from the
 * constructor, not from the list, so it must not exceed the list size.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel

class SaveAddressListAdapter(
	private val addressListModel: ArrayList<AddressListModel>,
	private val itemCount: Int,
	private val adapterListener: SaveAddressListActivity.AdapterListener,
	private val showActions: Boolean
) : RecyclerView.Adapter<SavedAddressListViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedAddressListViewHolder {
		return SavedAddressListViewHolder(
			LayoutInflater.from(parent.context)
				.inflate(R.layout.row_layout_save_address_list_item, parent, false),
			adapterListener
		)
	}

	override fun onBindViewHolder(holder: SavedAddressListViewHolder, position: Int) {
		// Flags the last row; with itemCount 2, only position 1 gets true. An itemCount above the
		// list size would make this index go out of bounds.
		holder.bind(addressListModel[position], itemCount - 1 == position, showActions)
	}

	override fun getItemCount(): Int {
		return itemCount
	}
}
