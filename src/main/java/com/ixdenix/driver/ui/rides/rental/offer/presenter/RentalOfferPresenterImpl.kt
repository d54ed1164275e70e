/*
 * Drives the rental offer screen. Each fetch or update starts a request through RideApiHelper,
 * adds the returned disposable to the shared disposables and forwards the outcome to activeView
 * when a view is attached. Commission and subscription requests first show a loading state, then
 * show a result or an error. The listing and status-update requests hide the custom dialog before
 * the call and hide the wheel progress after it. A successful status update writes to the session
 * before the view is told the offer was picked up.
 */
package com.ixdenix.driver.ui.rides.rental.offer.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rental.offer.RentalOfferContract
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideMiscData
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException
import java.net.HttpURLConnection

class RentalOfferPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<RentalOfferContract.RentalOfferView>(mCompositeDisposable, session, appEventTracker),
    RentalOfferContract.RentalOfferPresenter {

    private fun storeTokenInSession(orderId: String?) {
        session.setVibrationEnabled(true)
        session.setLanguage(orderId)
    }

    override fun fetchSubscriptionStatus() {
        activeView?.showSubscriptionLoading()
        disposables.add(rideApiHelper.getRentalSubscriptionStatus(object :
            ApiCallBack<SubscriptionStatus> {
            override fun onSuccess(subscriptionStatus: SubscriptionStatus) {
                activeView?.showSubscriptionStatus(subscriptionStatus)
            }

            override fun onError(throwable: Throwable) {
                // The error state is shown for every failure, including the 404 case that returns
                // early below, so the view never stays in the loading state.
                activeView?.showSubscriptionError()
                when (throwable) {
                    is ErrorModel -> {
                        // Only a 404 ErrorModel skips handleError; any other code, or any other
                        // throwable type, goes to handleError.
                        if (throwable.errorCode == 404) {
                            return
                        }
                        handleError(throwable)
                    }

                    else -> {
                        handleError(throwable)
                    }
                }
            }
        }))
    }

    override fun fetchQuestCommission() {
        activeView?.showCommissionLoading()
        disposables.add(rideApiHelper.getRentalCommission(object : ApiCallBack<QuestCommission> {
            override fun onSuccess(commission: QuestCommission) {
                activeView?.showCommission(commission)
            }

            override fun onError(throwable: Throwable) {
                // Same handling as the subscription request: the error state is always shown, and
                // handleError is skipped only for a 404 ErrorModel.
                activeView?.showCommissionError()
                when (throwable) {
                    is ErrorModel -> {
                        if (throwable.errorCode == 404) {
                            return
                        }
                        handleError(throwable)
                    }

                    else -> {
                        handleError(throwable)
                    }
                }
            }
        }))
    }

    override fun fetchRentalOffers() {
        // Location is read once, when the request is built, so offers are fetched for the position
        // held in the session at call time.
        val info = session.locationInfo
        activeView?.run { hideCustomDialog() }
        disposables.add(rideApiHelper.getRentalOffers(
            info.latitude, info.longitude, session.isWalletEnabled, object :
                ApiCallBack<RentalOfferResponse> {
                override fun onSuccess(response: RentalOfferResponse) {
                    // If no view is attached when the response arrives, the result is dropped.
                    activeView?.run {
                        hideWheelProgress()
                        showRentalOffers(response)
                    }
                }

                override fun onError(throwable: Throwable) {
                    activeView?.run {
                        hideWheelProgress()
                        showOffersError()
                        handleError(throwable)
                    }
                }
            }))
    }

    override fun updateRentalOfferStatus(orderStatus: String, rentalOffer: RentalOffer) {
        // The local copy is used only to hide the dialog; the callbacks below read activeView
        // again, because the attached view may change before the response.
        val view = activeView
        view?.hideCustomDialog()

        val locationInfo = session.locationInfo
        val body = RideStatusUpdateRequest().apply {
            // Example: "LAYOVER" sends "RPICKINGUP"; any other value, such as "ACCEPTED", sends
            // "PICKINGUP". The match is exact and case sensitive.
            status = if (orderStatus.equals("LAYOVER")) "RPICKINGUP" else "PICKINGUP"
            latitude = locationInfo.latitude
            longitude = locationInfo.longitude
            misc = RideMiscData().apply {
                originalLat = locationInfo.latitude
                originalLon = locationInfo.longitude
            }
        }
        disposables.add(
            rideApiHelper.updateRentalStatus(rentalOffer.orderId, body, object :
                ApiCallBack<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        // This runs inside activeView?.run, so with no view attached neither the
                        // session write nor showPickedUp happens.
                        storeTokenInSession(rentalOffer.orderId)
                        showPickedUp(rentalOffer.orderId)
                    }
                }

                override fun onError(throwable: Throwable) {
                    activeView?.run {
                        hideWheelProgress()
                        when (throwable) {
                            is HttpException -> {
                                // HTTP 406 is mapped to showOrderAlreadyTaken without calling
                                // handleError; any other code, such as 500, goes to handleError.
                                when (throwable.code()) {
                                    HttpURLConnection.HTTP_NOT_ACCEPTABLE ->
                                        showOrderAlreadyTaken()

                                    else -> {
                                        handleError(throwable)
                                    }
                                }
                            }

                            else -> {
                                handleError(throwable)
                            }
                        }
                    }
                }
            })
        )
    }
}
