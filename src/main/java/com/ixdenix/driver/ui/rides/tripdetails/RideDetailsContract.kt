/*
 * Sets out the ride details screen. The presenter loads trip details by ride ID, supports retry
 * and rating submission, and drives the view's loading, error, status and details states. The view
 * also supplies the ride ID and the driver note for the presenter to read.
 */
package com.ixdenix.driver.ui.rides.tripdetails

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity

interface RideDetailsContract {
    interface RideDetailsPresenter: MvpPresenter<RideDetailsContract.RideDetailsView> {
        fun retry()
        fun onStart()
        fun loadTripDetails(rideId: String)
        fun submitRating(rating: String)
    }

    interface RideDetailsView: MvpView {
        fun showDetails(rideDetailsEntity: RideDetailsEntity)
        fun showStatus(driverStatus: Int)
        fun hideLoading()
        fun showError()
        fun getDriverNote(): String
        fun getRideId(): String
        fun showLoading()
    }
}
