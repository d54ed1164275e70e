/*
 * Declares the two-way contract for the ride earnings screen. The presenter takes a date range and
 * loads ride performance and total earnings separately. The view gets a show/error pair for each
 * result and a shared pair of loading calls.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride

import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.model.RidePerformance

interface RideEarningContract {

    interface RideEarningView : MvpView {

        fun showLoading()

        fun hideLoading()

        fun showRidePerformance(ridePerformance: RidePerformance)

        fun showRidePerformanceError()

        fun showTotalEarning(totalEarning: TotalEarning)

        fun showTotalEarningError()

    }

    interface RideEarningPresenter : MvpPresenter<RideEarningView>{

        fun loadRidePerformance(fromDate:String,toDate:String)
        fun loadTotalEarnings(fromDate:String,toDate:String)
    }
}
