/*
 * MVP contract for the rental trip-end screen: the presenter loads the ride detail, completes the
 * trip and checks quest status, then calls back into the view.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail

import java.util.ArrayList

interface RentalTripEndContract {

    interface RentalTripEndView : MvpView {
        fun showRideDetail(rideDetail: RentalRideDetail)
        fun showOrderQuestStatus(hasQuest: Boolean, paymentMethods: ArrayList<String>)
        fun onTripCompleted()
        
        fun finishScreen()
        
        /**
         * completeTrip reads this id, and a value of -1 leaves the request's riderRating unset.
         */
        fun getTripId(): Int
        
        /**
         * completeTrip sends a null ride id as an empty string.
         */
        fun getRideId(): String?
    }

    interface RentalTripEndPresenter : MvpPresenter<RentalTripEndView> {
        fun loadRideDetail(rideId: String)
        fun completeTrip()
        fun submitRating(rideDetail: RentalRideDetail)
    }
}
