/*
 * Shows the fragment's shared FoodItem list as rows and flips an item's selected flag when its row
 * is tapped. Because the list is shared, the owner sees the change at once and is told through the
 * callback. refreshItems lets the owner redraw after changing flags itself.
 */
package com.ixdenix.driver.ui.foods.updatecart.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.FoodItem
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.setThrottledClickListener

class UpdateCartItemsAdapter(
    private val itemList: ArrayList<FoodItem>,
    private val callback: ItemClickListener<FoodItem>
) : RecyclerView.Adapter<UpdateCartItemsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateCartItemsViewHolder {
        return UpdateCartItemsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_update_cart_item_group,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: UpdateCartItemsViewHolder, position: Int) {
        holder.bind(itemList[position])
        holder.itemView.setThrottledClickListener {
            // The position is taken from the bind call, and the item is toggled in place.
            itemList[position].selected = !itemList[position].selected
            // Redraws every row so the tapped row's check icon is bound again.
            notifyDataSetChanged()
            callback.onItemClick(itemList[position])
        }
    }

    fun refreshItems() {
        notifyDataSetChanged()
    }
}
