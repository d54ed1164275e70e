/*
 * Pairs the ride history view with its presenter. The presenter pages through rides on loadMore or
 * refresh, with the flag choosing canceled or completed rides, and drives the view's loading state
 * and list.
 */
package com.ixdenix.driver.ui.core.history.ridehistory

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity

interface RideHistoryContract {

    interface RideHistoryView : MvpView {

        fun showRideHistory(rideHistory: ArrayList<RideHistoryEntity>)

        fun showLoading()

        fun hideLoading()
    }

    interface RideHistoryPresenter : MvpPresenter<RideHistoryView> {

        fun loadMore(isCancelled: Boolean)

        fun refresh(isCancelled: Boolean)
    }
}
