/*
 * Shows a list of report reasons with check marks, in either single-select or multi-select mode,
 * fixed at construction. Each Item is wrapped in a SelectableItem whose selected flag is the one
 * source of truth: view holders write it on click and read it on bind. Clicks go from
 * SelectableViewHolder to this adapter. In single mode the adapter clears the other selections,
 * then passes the item on to the outer listener.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.reportissue.Item
import com.ixdenix.driver.domain.entity.reportissue.SelectableItem
import com.ixdenix.driver.ui.foods.reportissue.submitreport.view.SelectableViewHolder
import com.ixdenix.driver.ui.foods.reportissue.submitreport.view.SelectableViewHolder.OnItemSelectedListener

internal class SingleOrMultiselectAdapter(
        private var listener: OnItemSelectedListener,
        items: MutableList<Item>,
        private var multiSelect: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        OnItemSelectedListener {

    /**
     * Built once from the constructor items, all unselected, so later changes to the passed list
     * are not seen here.
     */
    private val selectableItems: MutableList<SelectableItem> = ArrayList()

    init {
        for (x in items) {
            selectableItems.add(SelectableItem(x, false))
        }
    }

    /**
     * Returns a new list of the selected wrappers in display order, or an empty list when nothing
     * is picked.
     */
    fun getSelectedItems(): ArrayList<SelectableItem> {
        val selected = ArrayList<SelectableItem>()
        for (x in selectableItems) {
            if (x.selected) selected.add(x)
        }
        return selected
    }

    /**
     * In single-select mode, clears the flag on every other selected entry so only the clicked one
     * stays chosen, then rebinds all rows. The outer listener is called in both modes.
     */
    override fun onItemSelected(item: SelectableItem?) {
        if (!multiSelect) {
            for (x in selectableItems) {
                if (x != item && x.selected) {
                    x.selected = false
                } else if (x == item) {
                    if (item!!.selected) x.selected = true
                }
            }
            notifyDataSetChanged()
        }

        listener.onItemSelected(item)
    }

    override fun getItemCount(): Int {
        return selectableItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type carries the mode to SelectableViewHolder, which lets a click unselect a
        // row only when the type is 2.
        return if (multiSelect) 2 else 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SelectableViewHolder
        val item = selectableItems[position]
        holder.checkedTextView.text = item.name
        if (multiSelect) {
            val value = TypedValue()
            // The check mark comes from the theme: the multiple-choice indicator in multi-select
            // mode, the single-choice indicator otherwise.
            holder.checkedTextView.context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, value, true)
            val resourceId = value.resourceId
            holder.checkedTextView.setCheckMarkDrawable(resourceId)
        } else {
            val value = TypedValue()
            holder.checkedTextView.context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, value, true)
            val resourceId = value.resourceId
            holder.checkedTextView.setCheckMarkDrawable(resourceId)
        }
        holder.item = item
        // Restores the check state and background from the model, so a recycled holder never keeps
        // a previous row's highlight.
        holder.setItemSelected(holder.item!!.selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.report_selectable_item, parent, false)
        return SelectableViewHolder(view, this)
    }
}
