/*
 * Declares the MVP pair for reporting a food order issue with an action name and an optional
 * replacement item list. The view then gets either the updated order or an error, with a flag for
 * an order that is already closed.
 */
package com.ixdenix.driver.ui.foods.updatecart

import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodItem
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FoodUpdateCartContract {
    interface FoodUpdateCartView :MvpView{
        fun showUpdatedOrder(actionName: String, updatedOrder: ActiveFoodOrder)
        fun onErrorUpdateCart(errorMessage: String?=null, isOrderClosed: Boolean = false)
    }

    interface FoodOrderIssuePresenter: MvpPresenter<FoodUpdateCartView>{
        /**
         * itemList defaults to null, so an issue can be reported without a replacement cart.
         */
        fun submitOrderIssue( orderId: String, actionName: String, itemList: ArrayList<FoodItem>? = null)
    }
}
