/*
 * Shows food issues as a single-choice radio list. Each row is bound with whether its position is
 * the selected one. A click on a different row moves the selection, redraws every row and reports
 * the issue to the callback.
 */
package com.ixdenix.driver.ui.foods.updatecart.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.FoodIssue
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.setThrottledClickListener

class UpdateCartIssueListAdapter(private val list: ArrayList<FoodIssue>, private val callback: ItemClickListener<FoodIssue>) :
    RecyclerView.Adapter<UpdateCartIssueListViewHolder?>() {
    /**
     * -1 means no row is selected yet, so every row starts unchecked.
     */
    private var selectedPosition = -1
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): UpdateCartIssueListViewHolder {
        return UpdateCartIssueListViewHolder(
            LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_food_update_cart_item, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: UpdateCartIssueListViewHolder, position: Int) {
        // Get element from your dataset at this position and replace
        // the contents of the view with that element
        val matchedItem = list[position]
        viewHolder.bindIssue(matchedItem, selectedPosition == position)
        viewHolder.itemView.setThrottledClickListener {
            // Clicking the row that is already selected does nothing. The full refresh is needed
            // so the previously checked row is redrawn unchecked.
            if (selectedPosition != position) {
                selectedPosition = position
                notifyDataSetChanged()

                callback.onItemClick(list[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
