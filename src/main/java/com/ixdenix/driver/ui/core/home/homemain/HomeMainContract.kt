/*
 * Defines the home screen's MVP pair. The presenter side lists the requests the screen can start:
 * logout, online toggle, quests, rental and ride offers, driver status, subscription, commission,
 * unseen count, dew status and live chat. The view side lists the callbacks a presenter uses to
 * push results and failures back. For example, fetchRideOffers(type) ends in showRideOffers or
 * showRideOfferError with the same type, so the view can tell which load finished.
 */
package com.ixdenix.driver.ui.core.home.homemain

import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.domain.entity.DriverLiveChatConfig
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.home.homemain.model.LogoutRequest
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse

interface HomeMainContract {

    interface HomeMainPresenter : MvpPresenter<HomeMainView> {
        fun logout(logoutRequest: LogoutRequest)
        fun fetchActiveQuests()
        fun fetchRentalOffer()
        fun changeOnlineStatus(b: Boolean)
        fun fetchUnseenCount()
        fun fetchDriverStatus()
        fun fetchSubscriptionStatus()
        fun fetchQuestCommission()
        fun fetchRideOffers(type: Int)
        fun submitDewStatus()
        fun fetchLiveChatConfig()
    }

    interface HomeMainView : MvpView {
        fun showOnlineProgress()
        fun hideOnlineProgress()
        /**
         * The presenter passes isErrorMode as true only after a failed toggle, together with the
         * status still stored in the session.
         */
        fun changeOnlineStatus(status: Boolean, isErrorMode: Boolean? = false)
        /**
         * A null response, the default, is what the presenter sends when the rental offer request
         * fails.
         */
        fun onRentalOfferFetched(rentalOfferResponse: RentalOfferResponse? = null)
        fun showQuests(quests: List<Quest>)
        fun showNoQuests()
        fun showSubscriptionFallback()
        fun onOpenRequested()
        fun onDriverStatusChanged(driverStatus: DriverStatus)
        fun showRideOfferError(type: Int)
        fun showMessage(message: String)
        fun showBlockedError()
        fun showSubscriptionStatus(subscriptionStatus: SubscriptionStatus)
        fun showUnseenCount(notifications: Int)
        fun showQuestCommissionError()
        fun showQuestCommission(questCommission: QuestCommission)
        fun showRideOffers(rideOfferRoot: ArrayList<RideOffer>?, type: Int)
        fun showLiveChatConfig(driverLiveChatConfig: DriverLiveChatConfig)
        fun onLogoutSuccess()
    }
}
