/*
 * Defines the MVP pair for the rental offer screen. The presenter fetches subscription status,
 * quest commission and rental offers, and updates an offer's status. The view receives loading,
 * result and error callbacks for each of these requests.
 */
package com.ixdenix.driver.ui.rides.rental.offer

import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse

interface RentalOfferContract {

    interface RentalOfferView : MvpView {
        fun showCommission(commission: QuestCommission?)

        fun showCommissionLoading()
        fun showCommissionError()

        fun showSubscriptionStatus(subscriptionStatus: SubscriptionStatus)
        fun showSubscriptionLoading()
        fun showSubscriptionError()

        fun showRentalOffers(response: RentalOfferResponse?)
        fun showOffersError()

        /**
         * Called after a status update succeeds, with the order id of the offer that was updated.
         */
        fun showPickedUp(orderId: String?)
        /**
         * Shown when the status update is rejected with HTTP 406.
         */
        fun showOrderAlreadyTaken()
    }

    interface RentalOfferPresenter : MvpPresenter<RentalOfferView> {
        fun fetchSubscriptionStatus()
        fun fetchQuestCommission()

        fun fetchRentalOffers()
        fun updateRentalOfferStatus(orderStatus: String, rentalOffer: RentalOffer)
    }
}
