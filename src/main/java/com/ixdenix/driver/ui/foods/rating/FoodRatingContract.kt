/*
 * Declares the view–presenter pair for the food rating screen: the view supplies the order id and
 * chosen rating and receives results, while the presenter submits ratings and loads quest status.
 */
package com.ixdenix.driver.ui.foods.rating

import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FoodRatingContract {

    interface FoodRatingView : MvpView {
        val orderId: String
        val rating: Int
        fun finishWithOrder()
        fun showPaymentMethods(visible: Boolean, paymentMethods: ArrayList<String>)
    }

    interface FoodRatingPresenter : MvpPresenter<FoodRatingView> {
        fun submitRating()
        fun loadQuestStatus(activeFoodOrder: ActiveFoodOrder)
    }
}
