/*
 * Fills one cart row from a FoodItem: name, quantity, joined optional and required addon names,
 * note and selection icon. Rows are recycled, so each optional section sets its visibility in both
 * branches, and nothing from the item previously bound to this view stays visible.
 */
package com.ixdenix.driver.ui.foods.updatecart.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.FoodItem

class UpdateCartItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView = itemView.findViewById(R.id.tv_name)
    private val priceView: TextView = itemView.findViewById(R.id.tv_quantity)
    private val extrasView: TextView = itemView.findViewById(R.id.tv_extras)
    private val optionsView: TextView = itemView.findViewById(R.id.tv_option)
    private val noteView: TextView = itemView.findViewById(R.id.tv_notes)
    private val selectIcon: ImageView = itemView.findViewById(R.id.select_icon)

    fun bind(foodItem: FoodItem) {
        nameView.text = foodItem.name
        // priceView is given the item's quantity as text.
        priceView.text = foodItem.quantity.toString()
        val addonsOptional = foodItem.addonsOptional
        // A null or empty list hides this row section. Otherwise names are trimmed and joined with
        // " & " between entries; for example "Cheese " and " Bacon" become "Cheese & Bacon", and a
        // single addon gets no separator.
        if (!addonsOptional.isNullOrEmpty()) {
            val mergedString = StringBuilder()
            for (addon in addonsOptional.withIndex()) {
                mergedString.append(addon.value.addonsName.trim { it <= ' ' })
                // The separator goes after every entry except the last.
                if (addonsOptional.size > 1 && addon.index < addonsOptional.size - 1) {
                    mergedString.append(" & ")
                }
            }

            optionsView.text = mergedString.toString()
            optionsView.visibility = View.VISIBLE

        } else {
            optionsView.visibility = View.GONE
        }

        val addonsRequired = foodItem.addonsRequired
        // Built the same way, but joined with " / "; for example three required addons A, B, C
        // give "A / B / C".
        if (!addonsRequired.isNullOrEmpty()) {
            val mergedString = StringBuilder()
            for (addon in addonsRequired.withIndex()) {
                mergedString.append(addon.value.addonsName.trim { it <= ' ' })
                if (addonsRequired.size > 1 && addon.index < addonsRequired.size - 1) {
                    mergedString.append(" / ")
                }
            }

            extrasView.text = mergedString.toString()
            extrasView.visibility = View.VISIBLE
        } else {
            extrasView.visibility = View.GONE
        }

        // The note is shown only when it is non-null, and hidden otherwise.
        foodItem.note?.let {
            noteView.text = it
            noteView.visibility = View.VISIBLE
        } ?: run {
            noteView.visibility = View.GONE
        }

        // The icon is set on every bind, so a recycled row always reflects the current item's
        // flag.
        selectIcon.background = ContextCompat.getDrawable(
            itemView.context,
            if (foodItem.selected) R.drawable.ic_order_check_selected
            else R.drawable.ic_order_check_unselected
        )
    }
}
