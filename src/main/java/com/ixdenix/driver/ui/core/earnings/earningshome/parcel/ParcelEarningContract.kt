/*
 * Defines the parcel earnings view and presenter pair. The presenter takes a date range as two
 * strings, and the view gets loading, data and error callbacks for two separate results: parcel
 * performance and total earning.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel

import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.model.ParcelPerformance

interface ParcelEarningContract {

    interface ParcelEarningView : MvpView {
        fun showParcelPerformance(parcelPerformance: ParcelPerformance)
        fun showParcelPerformanceError()
        fun showTotalEarning(totalEarning: TotalEarning)
        fun showTotalEarningError()
        fun showLoading()
        fun hideLoading()

    }

    interface ParcelEarningPresenter : MvpPresenter<ParcelEarningView> {
        /**
         * Both loads take the same string pair, and each runs on its own, so one can fail while
         * the other succeeds.
         */
        fun loadParcelPerformance(fromDate: String, toDate: String)
        fun loadTotalEarning(fromDate: String, toDate: String)

    }
}
