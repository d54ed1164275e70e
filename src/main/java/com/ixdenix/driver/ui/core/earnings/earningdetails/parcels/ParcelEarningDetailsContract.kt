/*
 * Defines the parcel earning details contract. The presenter's `loadEarningDetails` takes a
 * `DateRange`. The view gets loading show and hide calls, a warning, and a breakdown display
 * taking a `DynamicEarningBreakdown`.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdown
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange

interface ParcelEarningDetailsContract {

    interface ParcelEarningDetailsView : MvpView {
        fun showLoading()
        fun hideLoading()
        fun showWarning()
        fun showEarningBreakdown(dynamicEarningBreakdown: DynamicEarningBreakdown)
    }

    interface ParcelEarningDetailsPresenter : MvpPresenter<ParcelEarningDetailsView> {
        fun loadEarningDetails(dateRange: DateRange)
    }
}
