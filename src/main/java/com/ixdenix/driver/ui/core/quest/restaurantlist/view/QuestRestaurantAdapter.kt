/*
 * Lays out the quest restaurant list as an info row at position 0, the restaurants at 1 to n, and
 * an optional loading footer at the end. With no restaurants and no footer, it shows one
 * empty-state row instead. getItemCount and getItemViewType both derive from the items list and
 * the loadingFooter flag, and every insert or bind offsets its index by one to skip the info row.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.core.quest.restaurantlist.model.QuestRestaurant

class QuestRestaurantAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TYPE_EMPTY_VIEW = 0
        private val TYPE_LOADING_VIEW = 1
        /**
         * The restaurant rows use TYPE_NORMAL_VIEW + 1, which is 3, and onCreateViewHolder maps
         * that value through its else branch.
         */
        private val TYPE_NORMAL_VIEW = 2
    }

    private var loadingFooter: Boolean = false
    private var items: ArrayList<QuestRestaurant> = ArrayList()

    private val isEmptyState: Boolean
        get() = !loadingFooter && items.size == 0

    fun clearItems() {
        items.clear()
    }

    fun clear() {
        items.clear()

        notifyDataSetChanged()
    }

    fun setLoadingFooter(loadingFooter: Boolean) {
        val wasLoadingFooter = this.loadingFooter
        this.loadingFooter = loadingFooter

        // Notifies only on a real change. For example, with 5 items, turning the footer off gives
        // itemCount 6, which removes position 6, the old footer slot; turning it on gives
        // itemCount 7, which inserts at 6.
        if (wasLoadingFooter != loadingFooter) {
            if (wasLoadingFooter) notifyItemRemoved(if (items.size == 0) 0 else itemCount)
            else notifyItemInserted(itemCount - 1)
        }
    }

    // An info row comes first, followed by the restaurants and, while loading, a footer row
    override fun getItemCount(): Int {
        // For example, 5 items with a footer gives 7 rows; no items with a footer gives the single
        // loading row.
        return if (isEmptyState) 1 else if (items.size == 0 && loadingFooter) 1 else {
            items.size + 1 + if (loadingFooter) 1 else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no items and a footer, position 0 equals itemCount - 1, so that one row is the
        // loader.
        return if (isEmptyState) TYPE_EMPTY_VIEW else if (loadingFooter && position == itemCount - 1) TYPE_LOADING_VIEW else if (position == 0) TYPE_NORMAL_VIEW else TYPE_NORMAL_VIEW + 1
    }

    fun addRestaurants(restaurants: List<QuestRestaurant>) {
        val prevSize = items.size
        items.addAll(restaurants)
        // Moving from the empty layout to a list changes both the row count and the row types, so
        // the whole list is rebound.
        if (prevSize == 0) {
            notifyDataSetChanged()
        } else {
            // Offset by the info row. For example, with 20 items, adding 7 inserts rows 21 to 27.
            notifyItemRangeInserted(prevSize + 1, restaurants.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position minus one skips the info row to find the item; the info and empty rows need no
        // binding.
        if (holder is QuestRestaurantViewHolder) holder.bind(items[position - 1])
        else if (holder is LoadingStateViewHolder)
            holder.setLoading(loadingFooter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_EMPTY_VIEW -> return EmptyStateViewHolder.create(parent)
            TYPE_LOADING_VIEW -> return LoadingStateViewHolder.create(parent)
            TYPE_NORMAL_VIEW -> return InfoViewHolder.create(parent)
            else -> return QuestRestaurantViewHolder.create(parent)
        }
    }

}
