/*
 * Sends a driver's rental counter offer to the ride API and passes the outcome to the active view.
 * The presenter builds a RentalCounterOfferRequest from the amount, order id and offer id, then
 * adds the call's disposable to the disposables set it gets from BaseMvpPresenter. Success and
 * error callbacks both hide the wheel progress first. For errors, the HTTP status code picks which
 * view method runs, and any other error goes to handleError.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rental.counter_offer.RentalCounterOfferContract
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferRequest
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferResponse
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * Only rideApiHelper is kept as a field; the disposables, session and event tracker are handed
 * straight to BaseMvpPresenter.
 */
class RentalCounterOfferPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper
) :
    BaseMvpPresenter<RentalCounterOfferContract.RentalCounterOfferView>(
        compositeDisposable,
        session,
        appEventTracker
    ), RentalCounterOfferContract.RentalCounterOfferPresenter {

    override fun submitCounterOffer(amount: Long, orderId: String, offerId: String) {
        // The custom dialog is hidden before the request is made, so it is gone whichever callback
        // later fires.
        activeView?.hideCustomDialog()
        // Adding the returned disposable to the shared disposables set ties this request to
        // whatever clears that set in the base presenter.
        disposables.add(
            rideApiHelper.submitRentalCounterOffer(
                RentalCounterOfferRequest(amount, orderId, offerId),
                object : ApiCallBack<RentalCounterOfferResponse> {
                    override fun onSuccess(counterOfferResponse: RentalCounterOfferResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            // A null offer id from the response becomes an empty string here.
                            showError(counterOfferResponse.getOfferId() ?: "")
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Every view call goes through activeView?, so a callback arriving
                        // with no active view does nothing.
                        activeView?.apply {
                            hideWheelProgress()
                            // Only HttpException carries a status code. For example, a 409 and an
                            // unlisted 500 both reach onOfferSubmitted, while an IOException goes
                            // to handleError.
                            if (t is HttpException) {
                                when (t.code()) {
                                    402 -> {
                                        showProgress()
                                    }
                                    409 -> {
                                        onOfferSubmitted()
                                    }
                                    481 -> {
                                        hideProgress()
                                    }
                                    482 -> {
                                        onOfferClosed()
                                    }
                                    else -> {
                                        onOfferSubmitted()
                                    }
                                }
                            } else {
                                handleError(t)
                            }
                        }
                    }
                })
        )
    }

}
