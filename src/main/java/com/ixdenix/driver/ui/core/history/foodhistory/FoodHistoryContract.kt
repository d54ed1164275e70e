/*
 * MVP contract for the food order history screen: the presenter pages results in through
 * loadFirstPage and loadMore, and the view answers with rows, a loader or an empty state.
 */
package com.ixdenix.driver.ui.core.history.foodhistory

import com.ixdenix.driver.domain.entity.food.history.FoodHistoryItem
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FoodHistoryContract {
    interface FoodHistoryView : MvpView {
        fun showEmptyState()
        fun showLoading()
        fun hideLoading()
        fun showFoodHistory(foodHistoryList: ArrayList<FoodHistoryItem>)
    }

    interface FoodHistoryPresenter : MvpPresenter<FoodHistoryView> {
        fun loadMore()
        fun loadFirstPage()
    }
}
