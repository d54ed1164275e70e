/*
 * Fetches the active ride offers through the ride API helper and hands the outcome to the attached
 * view. A success shows the offers and an error shows an empty state. The request's disposable
 * goes into the disposables container inherited from BaseMvpPresenter.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOfferRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.RideOfferContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class RideOfferPresenterImpl(compositeDisposable: CompositeDisposable,
                                      session: Session,
                                      appEventTracker: AppEventTracker,
                                      private val rideApiHelper: RideApiHelper) :
    BaseMvpPresenter<RideOfferContract.RideOfferView>(compositeDisposable,session,appEventTracker), RideOfferContract.RideOfferPresenter{
    override fun loadRideOffers() {
        // Each call starts a new request, and nothing here cancels an earlier one that is still
        // running.
        disposables.add(rideApiHelper.getActiveRideOffers(object: ApiCallBack<RideOfferRoot> {
            override fun onSuccess(response: RideOfferRoot) {
                // The safe call drops the result if no view is attached when the response arrives.
                attachedView?.showRideOffers(response.offers)
            }

            override fun onError(error: Throwable) {
                // Every error, including a network failure, is shown as an empty list rather than
                // as a distinct error state.
                attachedView?.showEmptyOffers()
            }
        }))
    }
}
