/*
 * Drives the rental trip-end screen: it loads the ride detail, sends a COMPLETED status update for
 * the ride and, when the session has an active parcel, asks the core API for the order-assignment
 * quest status. Each request is added to the inherited disposables and reports back through
 * activeView, which may be null, so every view call here is null-safe. Completion errors of type
 * ErrorModel are turned into messages by code in showErrorMessage, and other errors go to the
 * view's handleError.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.presenter

import android.text.TextUtils

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.Location
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.data.network.model.OrderQuestStatusRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.RentalTripEndContract
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class RentalTripEndPresenterImpl(
    session: Session,
    eventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper,
    private val coreApiHelper: CoreApiHelper,
    compositeDisposable: CompositeDisposable
) : BaseMvpPresenter<RentalTripEndContract.RentalTripEndView>(compositeDisposable, session, eventTracker),
    RentalTripEndContract.RentalTripEndPresenter {

    /**
     * Fetches the ride detail in the device locale and passes it to the view; on failure the
     * view's generic error handling runs, and the wheel progress is hidden in both cases.
     */
    override fun loadRideDetail(rideId: String) {
        activeView?.hideCustomDialog()
        val disposable = rideApiHelper.getRentalRideDetail(rideId, CommonTasks.getLocale(), object : ApiCallBack<RentalRideDetail> {
            override fun onSuccess(response: RentalRideDetail) {
                activeView?.apply {
                    hideWheelProgress()
                    showRideDetail(response)
                }
            }

            override fun onError(error: Throwable) {
                activeView?.apply {
                    hideWheelProgress()
                    handleError(error)
                }
            }
        })
        // Adding the request to disposables ties it to that container, so disposing or clearing
        // the container drops the callback.
        disposables.add(disposable)
    }

    override fun completeTrip() {
        activeView?.hideCustomDialog()

        val rideStatusUpdateRequest = RideStatusUpdateRequest()
        rideStatusUpdateRequest.status = "COMPLETED"

        // A trip id of -1 skips the rating field. Any other value, including null when no view is
        // attached, is read again and stored, so 42 becomes 42L and null stays null.
        val tripId = activeView?.getTripId()
        if (tripId != -1) {
            rideStatusUpdateRequest.riderRating = activeView?.getTripId()?.toLong()
        }

        // A missing ride id is sent as an empty string.
        disposables.add(
            rideApiHelper.updateRentalStatus(
                activeView?.getRideId() ?: "",
                rideStatusUpdateRequest,
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(response: CommonResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            onTripCompleted()
                        }
                    }

                    override fun onError(error: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            // Only ErrorModel carries the message and code that showErrorMessage
                            // needs, so every other error type goes to the view's handleError.
                            when (error) {
                                is ErrorModel -> {
                                    showErrorMessage(error.errorMessage, error.errorCode)
                                }
                                else -> handleError(error)
                            }
                        }
                    }
                }
            )
        )
    }

    override fun submitRating(rideDetail: RentalRideDetail) {
        // Without an active parcel in the session, no quest request is made and the view is not
        // called.
        if (!session.hasActiveParcel()) {
            return
        }

        // Builds the quest-status query for the ride vertical on the rating screen, using the
        // pickup point of the ride's direction as its location.
        val request = OrderQuestStatusRequest().apply {
            vertical = "ride"
            cityId = rideDetail.cityId
            vehicleType = rideDetail.rideType
            orderId = rideDetail.orderId
            screen = "rating"

            val location = Location()
            location.lat = rideDetail.direction.pickupLat
            location.lon = rideDetail.direction.pickupLng
            pickupLocation = location
        }

        disposables.add(coreApiHelper.checkOnOrderAssignmentQuestStatus(request, object : ApiCallBack<OrderQuestStatus> {
            override fun onSuccess(response: OrderQuestStatus) {
                // A null hasQuest counts as false and null payment methods become an empty list,
                // so the view never receives nulls.
                activeView?.showOrderQuestStatus(
                    response.hasQuest == true,
                    response.paymentMethods ?: ArrayList()
                )
            }

            // A failed quest check leaves the view unchanged.
            override fun onError(error: Throwable) {}
        }))
    }

    /**
     * The first matching branch wins. Both values null shows the generic error. A code of 403 or
     * 404 shows the merchant-cancel message and finishes the screen, ignoring any text. A message
     * that is null or empty with another code, for example 500, shows the internet error and logs
     * the screen. Any other non-empty message is shown as a toast.
     */
    private fun showErrorMessage(errorMessage: String?, errorCode: Int?) {
        when {
            errorMessage == null && errorCode == null -> activeView?.showMessageRes(R.string.error_message)
            errorCode == 418 -> activeView?.showUpgradeRequired()
            errorCode == 403 || errorCode == 404 -> {
                activeView?.showMessageRes(R.string.cancelled_by_merchant)
                activeView?.finishScreen()
            }
            TextUtils.isEmpty(errorMessage) -> {
                activeView?.showMessageRes(R.string.internet_error_message)
                eventTracker.logScreen("ride_feedback")
            }
            errorMessage != null -> activeView?.showToast(errorMessage)
        }
    }
}
