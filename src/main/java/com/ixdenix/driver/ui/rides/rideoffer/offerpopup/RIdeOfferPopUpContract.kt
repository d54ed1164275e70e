/*
 * Declares the view and presenter pair for the ride offer pop-up. Once attached to a view, the
 * presenter takes accept or offer requests for a ride id, distance unit and amount. The view
 * exposes loader, ride info, error, acceptance and dismiss calls.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup

interface RIdeOfferPopUpContract {
    interface RideOfferPopUpView {
        fun showRideInfo(currencySymbol: String, distanceText: String)

        fun showLoader()

        fun hideLoader()

        fun dismiss()

        fun showError()

        fun showOfferAccepted()
    }

    interface RideOfferPresenter {
        fun attachView(rideOfferPopUpView: RideOfferPopUpView)

        fun detachView()

        fun acceptRide(
            rideId: String,
            distanceUnit: String,
            amount: Long
        )

        fun submitOffer(
            rideId: String,
            distanceUnit: String,
            amount: Long,
        )
    }
}
