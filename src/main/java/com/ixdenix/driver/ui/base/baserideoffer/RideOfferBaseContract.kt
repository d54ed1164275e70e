/*
 * Defines the MVP contract for ride offers: the presenter loads offers and answers the view with
 * either the offer list or an error flag.
 */
package com.ixdenix.driver.ui.base.baserideoffer

import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface RideOfferBaseContract {
    interface RideOfferBaseView : MvpView {
        fun showRideOffers(rideOffers: ArrayList<RideOffer>)

        fun handleOfferError(shouldHide: Boolean)
    }

    interface RideOfferBasePresenter : MvpPresenter<RideOfferBaseView> {
        fun loadRideOffers()
    }
}
