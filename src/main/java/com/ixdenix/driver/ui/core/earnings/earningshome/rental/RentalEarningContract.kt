/*
 * Defines the two roles of the rental earnings screen: a view that the presenter drives through
 * the spinner, totals, performance and their error states, and a presenter whose single load call
 * takes the date range as two strings.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.rental

import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.model.RidePerformance

interface RentalEarningContract {
    interface RentalEarningView : MvpView {
        fun showLoading()

        fun hideLoading()

        fun showTotalEarning(totalEarning: TotalEarning)

        fun showLoadError()

        fun showPerformance(performance: RidePerformance)

        fun showPerformanceError()
    }

    interface RentalEarningPresenter : MvpPresenter<RentalEarningView> {
        fun loadEarningData(
            fromDate: String,
            toDate: String,
        )
    }
}
