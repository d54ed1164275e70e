/*
 * Defines the MVP pair for the ride feedback screen. The view supplies the ride id and uuid and
 * receives ride details, not-found, quest-status and rating-submitted callbacks. The presenter
 * loads the ride, completes it and checks its quest status.
 */
package com.ixdenix.driver.ui.rides.rating

import com.ixdenix.driver.domain.entity.ride.RideEndInfo
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface RideRatingContract {
    interface RideFeedBackView : MvpView {
        val rideId: Int
        val rideUuid: String
        fun showRideDetails(ride: RideInfo)
        fun onRatingSubmitted()

        fun showRideNotFound()
        fun showQuestStatus(hasQuest: Boolean, paymentMethods: ArrayList<String>)
    }

    interface RideFeedBackPresenter : MvpPresenter<RideFeedBackView> {
        fun loadRide(rideId: String)
        fun completeRide()

        fun submitRating(rideEndInfo: RideEndInfo)
    }
}
