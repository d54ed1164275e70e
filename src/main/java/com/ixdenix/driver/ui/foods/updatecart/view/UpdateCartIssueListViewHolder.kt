/*
 * Holds one row of the issue list, caching its title and radio icon views. It shows an issue's
 * title with a checked or unchecked radio drawable, depending on whether the adapter marks the row
 * selected.
 */
package com.ixdenix.driver.ui.foods.updatecart.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.FoodIssue

class UpdateCartIssueListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView
    private val iconView: ImageView

    /**
     * The views are looked up once per holder and reused on every rebind.
     */
    init {
        titleView = itemView.findViewById<TextView>(R.id.issue_title_view)
        iconView = itemView.findViewById<ImageView>(R.id.radio_icon_view)
    }

    fun bindIssue(foodIssue: FoodIssue, isSelected: Boolean) {
        iconView.setBackground(
            ContextCompat.getDrawable(
                itemView.getContext(),
                if (isSelected) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked
            )
        )
        titleView.setText(foodIssue.issueTitle)
    }
}
