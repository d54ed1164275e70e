/*
 * Presenter behind the ride feedback screen, driving three network flows through the API helpers
 * and reporting to whichever view is attached. loadRide fetches the ride order list and picks the
 * ride whose id matches. completeRide sends a COMPLETED status update for the view's ride uuid.
 * submitRating asks the core API for the order's quest status. Each call's Disposable goes into
 * the shared disposables container from the base presenter, and callbacks reach the view only
 * through activeView, so results that arrive with no view attached are dropped.
 */
package com.ixdenix.driver.ui.rides.rating.presenter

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
import com.ixdenix.driver.domain.entity.ride.RideEndInfo
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rating.RideRatingContract
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RideRatingPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<RideRatingContract.RideFeedBackView>(mCompositeDisposable, session, appEventTracker),
    RideRatingContract.RideFeedBackPresenter {
    /**
     * Sends no rating: it only queries the order's quest status for the ended ride. It does
     * nothing unless the session has an active parcel, and any failure is silently ignored.
     */
    override fun submitRating(rideEndInfo: RideEndInfo) {
        if (!session.hasActiveParcel()) return
        val orderQuestStatusRequest = OrderQuestStatusRequest().apply {
            vertical = "ride"
            cityId = rideEndInfo.cityId
            // Both vehicle fields are filled from the same rideType value.
            vehicleType = rideEndInfo.rideType
            vehicleTypeId = rideEndInfo.rideType
            orderId = rideEndInfo.hashedId
            screen = "rating"
            pickupLocation = Location().apply {
                lat = rideEndInfo.pickupLatitude
                lon = rideEndInfo.pickupLongitude
            }
        }
        disposables.add(coreApiHelper.checkOnOrderAssignmentQuestStatus(orderQuestStatusRequest,
            object : ApiCallBack<OrderQuestStatus> {
                override fun onSuccess(data: OrderQuestStatus) {
                    val rideFeedBackView: RideRatingContract.RideFeedBackView? = activeView
                    // A missing hasQuest counts as false, and missing payment methods become an
                    // empty list.
                    rideFeedBackView?.showQuestStatus(
                        data.hasQuest == true,
                        data.paymentMethods ?: arrayListOf()
                    )
                }

                override fun onError(t: Throwable) {}
            }))
    }

    override fun loadRide(rideId: String) {
        activeView?.hideCustomDialog()
        // Fetches every ride order and filters them locally instead of requesting a single ride.
        val disposable = rideApiHelper.getRideOrderInfo(object : ApiCallBack<ArrayList<RideInfo>> {
            override fun onSuccess(data: ArrayList<RideInfo>) {
                activeView?.let { view ->
                    view.hideWheelProgress()
                    // The first ride whose rideId equals the argument wins. Because forEach is
                    // inline, the return exits onSuccess itself, so showRideNotFound runs only
                    // when nothing matched, including when the list is empty.
                    data.forEach { ride ->
                        if (ride.rideId == rideId) {
                            view.showRideDetails(ride)
                            return
                        }
                    }
                    view.showRideNotFound()
                }
            }

            override fun onError(t: Throwable) {
                activeView?.let {
                    it.hideWheelProgress()
                    handleError(t)
                }
            }
        })

        disposables.add(disposable)
    }

    override fun completeRide() {
        activeView?.hideCustomDialog()
        val rideStatusUpdateRequest = RideStatusUpdateRequest().apply {
            status = "COMPLETED"

            // The view's rideId goes into riderRating unless it is -1. With no view attached the
            // ?. chain yields null, which differs from -1, so riderRating is set to null.
            if (activeView?.rideId != -1) {
                riderRating = activeView?.rideId?.toLong()
            }
        }

        val rideUuid: String = activeView?.rideUuid ?: ""
        disposables.add(rideApiHelper.updateRideStatus(
            rideUuid,
            rideStatusUpdateRequest,
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(data: CommonResponse) {
                    activeView?.let {
                        it.hideWheelProgress()
                        it.onRatingSubmitted()
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.let {
                        it.hideWheelProgress()
                        // ErrorModel failures carry a message and a code for the mapping below;
                        // any other throwable goes to the base handler.
                        if (t is ErrorModel) {
                            handleErrorResponse(t.errorMessage, t.errorCode)
                        } else {
                            handleError(t)
                        }
                    }
                }
            })
        )
    }

    /**
     * The checks run in order and the first match wins. No message and no code shows the server
     * error text; 418 asks for an upgrade; 403 or 404 report the parcel missing and show
     * not-found. Otherwise an empty message shows the no-parcel text and logs the screen, and a
     * non-empty message is toasted. For example, code 500 with a null message reaches the isEmpty
     * branch.
     */
    private fun handleErrorResponse(errorMessage: String?, errorCode: Int?) {
        if (errorMessage == null && errorCode == null) {
            activeView?.showMessageRes(R.string.unable_to_communicate_with_server)
            return
        }

        if (errorCode != null && errorCode == 418) {
            activeView?.showUpgradeRequired()
            return
        }

        if (errorCode != null && (errorCode == 403 || errorCode == 404)) {
            activeView?.showMessageRes(R.string.parcel_not_found)
            activeView?.showRideNotFound()
            return
        }

        if (TextUtils.isEmpty(errorMessage)) {
            activeView?.showMessageRes(R.string.no_parcel)
            eventTracker.logScreen("ride_feedback")
        } else if (errorMessage != null) {
            activeView?.showToast(errorMessage)
        }
    }
}
