/*
 * Sends the driver's counter-offer or acceptance for a ride through RideApiHelper and routes the
 * reply to whichever view is attached when it arrives. Both actions follow one path: close the
 * custom dialog, build a RideOfferActionRequest from the fare in cents and the ride id, register
 * the call in the shared disposables, then on reply hide the wheel progress and call the success
 * or error callback. Replies that arrive with no view attached are dropped.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.CounterOfferContract
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.CounterOfferResponse
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionRequest
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionResponse
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException
import java.net.HttpURLConnection

class CounterOfferPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper
) : BaseMvpPresenter<CounterOfferContract.CounterOfferView>(compositeDisposable, session, appEventTracker),
    CounterOfferContract.CounterOfferPresenter {
    /**
     * The amount is in cents and is passed back unchanged to showCounterOfferSent on success, not
     * read from the response body.
     */
    override fun submitCounterOffer(amount: Long, rideId: String) {
        activeView?.hideCustomDialog()

        val rideCounterOfferRequest = RideOfferActionRequest(amount, 2, rideId)

        // Adding the subscription to the shared CompositeDisposable lets it be disposed together
        // with the presenter's other work.
        disposables.add(
            rideApiHelper.submitCounterOffer(
                rideCounterOfferRequest, object : ApiCallBack<CounterOfferResponse> {
                    override fun onSuccess(counterOfferResponse: CounterOfferResponse) {
                        // The view is looked up when the reply arrives, so a view that detached in
                        // the meantime gets no callback.
                        viewOf()?.let {
                            it.hideWheelProgress()
                            it.showCounterOfferSent(amount)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        viewOf()?.let {
                            it.hideWheelProgress()

                            // A 409 response also triggers showConflictError; showError runs for
                            // every failure, including a 409.
                            if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_CONFLICT) {
                                it.showConflictError()
                            }

                            it.showError()
                        }
                    }
                }
            )
        )
    }

    /**
     * The offer id goes to updateRideOffer as its own argument, while the request body has the
     * same fare, constant and ride id shape as a counter-offer.
     */
    override fun acceptOffer(offerId: String, rideId: String, actualOfferFareInCent: Long) {
        activeView?.hideCustomDialog()

        val rideOfferActionRequest = RideOfferActionRequest(actualOfferFareInCent, 2, rideId)

        disposables.add(
            rideApiHelper.updateRideOffer(
                offerId,
                rideOfferActionRequest,
                object : ApiCallBack<RideOfferActionResponse> {
                    override fun onSuccess(acceptOfferResponse: RideOfferActionResponse) {
                        viewOf()?.let {
                            it.hideWheelProgress()
                            it.onOfferAccepted()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        viewOf()?.let {
                            it.hideWheelProgress()

                            if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_CONFLICT) {
                                it.showConflictError()
                            }

                            it.showError()
                        }
                    }
                }
            )
        )
    }

    /**
     * Returns the view attached at the moment of the call rather than one captured when the
     * request started.
     */
    private fun viewOf() = activeView
}
