/*
 * Sets out the presenter and view roles for the food earnings screen. The presenter loads earnings
 * either for a start and end date or for a period type and selected date. It then drives the view:
 * progress is shown and hidden around a load, followed by food stats, the total earning, a
 * total-earning error or the empty state.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food

import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.food.model.FoodStat

interface FoodEarningContract {
    interface FoodEarningPresenter : MvpPresenter<FoodEarningView> {
        fun loadFoodEarnings(startDate: String, endDate: String)
        fun loadFoodEarningsForPeriod(periodType: String, selectedDate: String)
    }

    interface FoodEarningView : MvpView {
        fun showProgress()
        fun hideProgress()
        fun showTotalEarningError()
        fun showFoodStats(foodStat: FoodStat)
        fun showTotalEarning(totalEarning: TotalEarning)
        fun showEmptyState()
    }
}
