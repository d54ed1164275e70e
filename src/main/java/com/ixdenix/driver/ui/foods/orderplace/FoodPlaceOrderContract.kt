/*
 * Declares the view and presenter for the place-order screen. The presenter loads order details
 * and the list of food issues, places the order or starts a cart update, and the view gets each
 * outcome.
 */
package com.ixdenix.driver.ui.foods.orderplace

import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodIssue
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FoodPlaceOrderContract {

    interface FoodPlaceOrderView : MvpView {
        fun showOrderDetails(foodOrderDetail: FoodOrderDetail)
        /**
         * The presenter passes null when the food issues request fails.
         */
        fun showFoodIssues(foodIssueList: ArrayList<FoodIssue>?)
        fun onOrderPlaced(activeFoodOrder: ActiveFoodOrder)
        fun showCartUpdate(activeFoodOrder: ActiveFoodOrder)
        /**
         * Called only when placing the order fails with error code FFD101.
         */
        fun showOrderUnavailable()
    }

    interface FoodPlaceOrderPresenter : MvpPresenter<FoodPlaceOrderView> {

        fun loadOrderDetails(orderId: String)
        fun loadFoodIssues()
        fun placeOrder(orderId: String)
        fun initCartUpdate(orderId: String)
    }
}
