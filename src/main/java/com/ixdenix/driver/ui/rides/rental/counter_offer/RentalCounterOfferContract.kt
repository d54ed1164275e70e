/*
 * Declares the MVP contract for a rental counter offer. The presenter takes an amount in cents
 * plus order and offer ids, and the view gets progress, success, error and closed callbacks.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface RentalCounterOfferContract {
    interface RentalCounterOfferView : MvpView {
        fun showProgress()
        fun hideProgress()
        fun onOfferSubmitted()
        fun showError(error: String)
        fun onOfferClosed()
    }

    interface RentalCounterOfferPresenter : MvpPresenter<RentalCounterOfferView> {
        fun submitCounterOffer(amountInCent: Long, orderId: String, offerId: String)
    }
}
