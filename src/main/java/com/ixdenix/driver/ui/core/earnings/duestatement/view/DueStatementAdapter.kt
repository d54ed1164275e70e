/*
 * Shows a mixed list of date headings and due items, picking each row's layout from the entry's
 * own viewType. Entries with viewType 1 get a DueStatementDateViewHolder bound from their title,
 * and every other entry gets a DueItemViewHolder bound from the DueItem itself. Row taps go
 * through handleItemClick, which passes on only due items that have source info to the
 * ItemClickListener.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueItem
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueStatementTitleViewType
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueStatementViewType
import com.ixdenix.driver.utility.ItemClickListener

class DueStatementAdapter(
  private val dueTypeList: ArrayList<DueStatementViewType>,
  private val itemClickListener: ItemClickListener<DueItem>
) : RecyclerView.Adapter<ViewHolder>() {

  override fun getItemCount(): Int = dueTypeList.size

  override fun getItemViewType(position: Int): Int = dueTypeList[position].viewType

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The casts below assume that viewType 1 entries are DueStatementTitleViewType and all other
    // entries are DueItem; a mismatch throws ClassCastException while binding.
    val dueType = dueTypeList[position];
    if (holder is DueStatementDateViewHolder) {
      holder.bindDate((dueType as DueStatementTitleViewType).title)
    } else if (holder is DueItemViewHolder) {
      holder.bind(dueType as DueItem)
    }
    // The listener is set again on every bind, so a recycled row reports the item now shown at its
    // position.
    holder.itemView.setOnClickListener {
      handleItemClick(holder, dueType)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return if (viewType == 1) {
      DueStatementDateViewHolder(
        LayoutInflater.from(parent.context).inflate(
          R.layout.due_statement_date_item_view,
          parent,
          false
        )
      )
    } else {
      DueItemViewHolder(
        LayoutInflater.from(parent.context).inflate(
          R.layout.due_statement_item,
          parent,
          false
        )
      )
    }
  }

  private fun handleItemClick(viewHolder: ViewHolder, viewType: DueStatementViewType) {
    if (viewHolder is DueItemViewHolder && (viewType as DueItem).hasSourceInfo()) {
      itemClickListener.onItemClick(viewType);
    }
  }
}
