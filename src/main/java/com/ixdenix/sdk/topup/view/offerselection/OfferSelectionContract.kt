/*
 * Defines the two sides of the offer selection screen. The presenter loads offers, tracks the
 * selection and reacts to picks and retries, while the view only renders what it is told.
 */
package com.ixdenix.sdk.topup.view.offerselection

import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.view.OnTopUpEntityChangeListener
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpPresenter

interface OfferSelectionContract {
    interface OfferSelectionView {
        fun clearSelection()

        fun showEmpty()

        fun showOffers(offers: List<OfferPackage>)

        fun scrollToPosition(position: Int)

        fun showNetworkState(networkState: NetworkState)

        fun insertOffer(position: Int, offerPackage: OfferPackage)
    }

    interface OfferSelectionPresenter : TopUpPresenter {
        /**
         * Read by the view when it opens the full offer list, so it must hold the current pick.
         */
        val selectedPosition: Int

        fun loadOffers()

        fun initialize(repository: TopUpRepository, offerSelectionView: OfferSelectionView, onTopUpEntityChangeListener: OnTopUpEntityChangeListener?)

        fun onOfferPicked(offerPackage: OfferPackage)

        fun setOfferAt(index: Int, offerPackage: OfferPackage)

        fun retry()

        fun selectPosition(index: Int)
    }
}
