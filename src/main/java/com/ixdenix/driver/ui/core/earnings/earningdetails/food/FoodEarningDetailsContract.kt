/*
 * Defines the MVP view and presenter pair for food earning details. The presenter loads earnings
 * for a DateRange, and the view shows progress, an empty state or the resulting
 * DynamicEarningBreakdown.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange

interface FoodEarningDetailsContract {
  interface FoodEarningDetailsView : MvpView {
    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    fun showEarningBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown)
  }

  interface FoodEarningDetailsPresenter : MvpPresenter<FoodEarningDetailsView> {
    fun loadEarnings(dateRange: DateRange)
  }
}
