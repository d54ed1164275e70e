/*
 * Holds one restaurant row: create inflates the item layout, the holder caches its two text views,
 * and bind fills them from a QuestRestaurant.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.quest.restaurantlist.model.QuestRestaurant

class QuestRestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val nameText: AppCompatTextView = itemView.findViewById(R.id.nameText)
    private val addressText: AppCompatTextView = itemView.findViewById(R.id.addressText)


    /**
     * Both fields are overwritten on every bind, so a recycled holder keeps no text from its
     * previous item.
     */
    fun bind(restaurant: QuestRestaurant) {
        nameText.text = restaurant.name
        addressText.text = restaurant.address
    }


    companion object {
        fun create(parent: ViewGroup): QuestRestaurantViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_restaurant_search_item, parent, false)
            return QuestRestaurantViewHolder(
                view
            )
        }
    }
}
