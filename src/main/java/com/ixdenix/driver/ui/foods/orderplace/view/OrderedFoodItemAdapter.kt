/*
 * Lists an order's food items in a RecyclerView, one inflated row per item. Each row shows the
 * item's name and quantity, its optional add-ons joined with " & " in the add-ons field, its
 * required add-ons joined with " / " in the extras field, and its note. Empty optional fields are
 * hidden. Binding errors are logged through the event tracker and not rethrown.
 */
package com.ixdenix.driver.ui.foods.orderplace.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.FoodItem
import com.ixdenix.driver.utility.CommonTasks

class OrderedFoodItemAdapter(
    private val context: Context,
    private val orderedItems: List<FoodItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is only one row layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_food_order_place_placed_item_v2, parent, false)
        return OrderedFoodItemsViewHolder(view)
    }

    inner class OrderedFoodItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name_view)
        val quantityView: TextView = itemView.findViewById(R.id.quantity_view)
        val extrasView: TextView = itemView.findViewById(R.id.extras_view)
        val addonsView: TextView = itemView.findViewById(R.id.addons_view)
        val noteView: TextView = itemView.findViewById(R.id.note_view)
        val dividerView: View = itemView.findViewById(R.id.divider)
    }

    override fun getItemCount(): Int {
        return orderedItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The cast holds because onCreateViewHolder creates only OrderedFoodItemsViewHolder.
            val itemHolder = holder as OrderedFoodItemsViewHolder
            // Inside apply, name, quantity, addonsOptional, addonsRequired and note refer to the
            // item at this position.
            orderedItems[position].apply {
                itemHolder.nameView.text = name
                // The string template turns the number into text for the view.
                itemHolder.quantityView.text = "$quantity"

                if (!addonsOptional.isNullOrEmpty()) {
                    val addonsBuilder = StringBuilder()
                    for (index in addonsOptional.indices) {
                        addonsBuilder.append(addonsOptional[index].addonsName.trim())
                        // The separator goes only between entries: [" Cheese", "Sauce "] becomes
                        // "Cheese & Sauce", and a single entry gets no separator.
                        if (addonsOptional.size > 1 && index < addonsOptional.size - 1) {
                            addonsBuilder.append(" & ")
                        }
                    }
                    itemHolder.addonsView.text = addonsBuilder.toString()
                    itemHolder.addonsView.visibility = View.VISIBLE

                } else {
                    // Visibility is set in both branches because rows are recycled. Otherwise a
                    // row could keep showing the previous item's add-ons.
                    itemHolder.addonsView.visibility = View.GONE
                }

                if (!addonsRequired.isNullOrEmpty()) {
                    val addonsBuilder = StringBuilder()
                    for (index in addonsRequired.indices) {
                        addonsBuilder.append(addonsRequired[index].addonsName.trim())
                        // For example, ["Large", "Spicy"] becomes "Large / Spicy". The required
                        // add-ons fill the extras view, not the add-ons view.
                        if (addonsRequired.size > 1 && index < addonsRequired.size - 1) {
                            addonsBuilder.append(" / ")
                        }
                    }
                    itemHolder.extrasView.text = addonsBuilder.toString()
                    itemHolder.extrasView.visibility = View.VISIBLE

                } else {
                    itemHolder.extrasView.visibility = View.GONE
                }

                // Only null hides the note. An empty string still leaves the view visible with no
                // text.
                if (note != null) {
                    itemHolder.noteView.text = note
                    itemHolder.noteView.visibility = View.VISIBLE
                } else {
                    itemHolder.noteView.visibility = View.GONE
                }
                // The last row has no divider below it
                itemHolder.dividerView.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
            }
        } catch (e: Exception) {
            // If an error occurs partway through, the row keeps whatever fields were already set.
            CommonTasks.eventTracker.logException(e)
        }
    }
}
