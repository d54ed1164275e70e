/*
 * Declares the view and presenter for the food order details screen: the presenter loads an order
 * and checks whether it can be reported, and the view shows the result.
 */
package com.ixdenix.driver.ui.foods.orderdetails

import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FoodDetailsContract {

    interface FoodDetailsView : MvpView {
        fun showOrderDetails(foodOrderDetail: FoodOrderDetail)

        /**
         * Gets the reconciliation status of a flagged order; the presenter passes 0 when that
         * status is null.
         */
        fun showReconciliationCount(count: Int)

        /**
         * isEligible carries the reported flag from the eligibility response.
         */
        fun showReportEligibility(isEligible: Boolean)

        fun showNotEligible()

        fun hideContent()
    }

    interface FoodDetailsPresenter : MvpPresenter<FoodDetailsView> {
        fun loadOrderDetails(foodOrderId: String)

        fun checkReportEligibility(foodOrderId: String)

        fun showDetailsError()
    }

}
