/*
 * Declares the presenter and view pair for the ride earning details screen. The presenter loads a
 * breakdown for a date range, and the view shows loading, an error, or the resulting breakdown.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange

interface RideEarningDetailsContract {
    interface RideEarningDetailsPresenter : MvpPresenter<RideEarningDetailView> {
        fun loadEarningDetails(selectedDate: DateRange)
    }

    interface RideEarningDetailView : MvpView {
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun showBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown)
    }
}
