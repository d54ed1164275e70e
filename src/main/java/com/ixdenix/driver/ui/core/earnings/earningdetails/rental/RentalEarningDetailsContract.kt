/*
 * Defines the MVP contract for the rental earning details screen: the view shows or hides loading
 * and shows either an error or a DynamicEarningBreakdown, and the presenter loads details for a
 * DateRange.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.rental

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange

interface RentalEarningDetailsContract {
    interface RentalEarningDetailView : MvpView {
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun showBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown)
    }

    interface RentalEarningDetailsPresenter : MvpPresenter<RentalEarningDetailView> {
        fun loadDetails(selectedDate: DateRange)
    }
}
