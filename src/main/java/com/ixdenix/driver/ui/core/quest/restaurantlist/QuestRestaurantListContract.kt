/*
 * Defines the two sides of the quest restaurant list screen: the presenter loads one quest's
 * restaurants page by page, and the view adds pages, clears its rows or shows an empty state.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.quest.restaurantlist.model.QuestRestaurant

interface QuestRestaurantListContract {
    interface QuestRestaurantListPresenter : MvpPresenter<QuestRestaurantListView> {
        fun loadRestaurants(questId: String)
        fun refresh()
        fun loadMore()
    }

    interface QuestRestaurantListView : MvpView {
        fun showRestaurants(restaurants: List<QuestRestaurant>)
        fun clearList()
        fun showEmptyState()
    }
}
