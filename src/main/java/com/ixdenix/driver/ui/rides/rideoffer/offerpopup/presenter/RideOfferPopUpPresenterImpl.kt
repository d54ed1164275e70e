/*
 * Sends the driver's action on a ride offer to the server and steers the attached pop-up view
 * through the result. attachView must come before submitOffer or acceptRide for the view to react.
 * Every view call goes through a null-safe reference, so callbacks that arrive after detachView
 * are dropped. The Disposable for each request joins the shared CompositeDisposable, which
 * detachView disposes.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.RIdeOfferPopUpContract
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionRequest
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionResponse
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException

class RideOfferPopUpPresenterImpl(
    private val compositeDisposable: CompositeDisposable,
    private val session: Session,
    private val appEventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper
) : RIdeOfferPopUpContract.RideOfferPresenter {
    private var view: RIdeOfferPopUpContract.RideOfferPopUpView? = null
    override fun attachView(
        mvpView: RIdeOfferPopUpContract.RideOfferPopUpView
    ) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        // Disposing the composite cancels requests still in flight. Per RxJava, anything added to
        // an already disposed composite is disposed at once, so this instance cannot send more
        // requests after detach.
        compositeDisposable.dispose()
    }

    override fun submitOffer(offerId: String, rideId: String, amount: Long) {
        // The view is told before the request goes out, not after the server answers.
        view?.showOfferAccepted()
        val request = RideOfferActionRequest(amount, 2, rideId)
        val disposable = rideApiHelper.updateRideOffer(offerId, request, object : ApiCallBack<RideOfferActionResponse> {
            override fun onSuccess(acceptOfferResponse: RideOfferActionResponse) {
                view?.apply {
                    showLoader()
                    dismiss()
                }
            }

            override fun onError(t: Throwable) {
                view?.apply {
                    showLoader()
                    // Only an HTTP 409 reply shows the error. Other HTTP codes and network
                    // failures just end with hideLoader.
                    if (t is HttpException && t.code() == 409) {
                        showError()
                    }
                    hideLoader()
                }
            }
        })
        compositeDisposable.add(disposable)
    }

    override fun acceptRide(offerId: String, rideId: String, amount: Long) {
        view?.showOfferAccepted()
        val request = RideOfferActionRequest(amount, 2, rideId)
        val disposable = rideApiHelper.cancelRideOffer(offerId, request,
            object : ApiCallBack<RideOfferActionResponse> {
                override fun onSuccess(rideOfferActionResponse: RideOfferActionResponse) {
                    view?.apply {
                        showLoader()
                        // On success, the same offerId and rideId are passed on to the view rather
                        // than closing it as submitOffer does.
                        showRideInfo(offerId, rideId)
                    }
                }

                override fun onError(t: Throwable) {
                    view?.apply {
                        showLoader()
                        if (t is HttpException && t.code() == 409) {
                            showError()
                        }
                        hideLoader()
                    }
                }
            }
        )
        compositeDisposable.add(disposable)
    }
}
