/*
 * Sets out the ride offer screen: the presenter loads offers, and the view shows either an offer
 * list or an empty state.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface RideOfferContract {
    interface RideOfferView : MvpView {
        fun showEmptyOffers()
        fun showRideOffers(rideOffers: ArrayList<*>)
    }

    interface RideOfferPresenter: MvpPresenter<RideOfferView> {
        fun loadRideOffers()
    }

}
