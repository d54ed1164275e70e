/*
 * Row holder for the selectable report list. It owns one CheckedTextView, mirrors its item's
 * selected flag into the check mark and a gray background, and forwards clicks to a listener,
 * which SingleOrMultiselectAdapter sets to itself. item must be bound before any click.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.view

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.reportissue.SelectableItem

class SelectableViewHolder internal constructor(
    view: View,
    itemSelectedListener: OnItemSelectedListener
) : RecyclerView.ViewHolder(view) {
    var checkedTextView: CheckedTextView
    private var listener: OnItemSelectedListener
    var item: SelectableItem? = null

    companion object {

        /**
         * A click on a selected row unselects it only in multi-select mode (view type 2);
         * otherwise it selects the row, so a single-select row can't be cleared by clicking it
         * again.
         */
        private fun onItemClicked(holder: SelectableViewHolder, v: View) {
                if (holder.item!!.selected && holder.itemViewType == 2) holder.setItemSelected(false)
                else holder.setItemSelected(true)
                holder.listener.onItemSelected(holder.item)
            }
        }

    fun setItemSelected(selected: Boolean) {
        if (selected) {
            checkedTextView.setBackgroundColor(Color.LTGRAY)
        } else {
            checkedTextView.background = null
        }
        // Writes through to the shared SelectableItem, which the adapter reads on bind and in
        // getSelectedItems.
        item!!.selected = selected
        checkedTextView.isChecked = selected
    }

    interface OnItemSelectedListener {
        fun onItemSelected(item: SelectableItem?)
    }

    init {
        listener = itemSelectedListener
        checkedTextView = view.findViewById<View>(R.id.tv_text) as CheckedTextView
        checkedTextView.setOnClickListener { v -> onItemClicked(this, v) }
    }
}
