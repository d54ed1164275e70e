/*
 * Declares the counter-offer dialog's view and presenter pair: the presenter sends a fare in cents
 * or accepts an offer for a ride, and reports each outcome through the view callbacks.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface CounterOfferContract {
    interface CounterOfferView : MvpView {
        fun showCounterOfferSent(offerFareInCent: Long)
        fun onOfferAccepted()
        fun showConflictError()
        fun showError()
    }

    interface CounterOfferPresenter : MvpPresenter<CounterOfferView> {
        fun submitCounterOffer(offerFareInCent: Long, rideId: String)
        fun acceptOffer(offerId: String, rideId: String, actualOfferFareInCent: Long)
    }
}
