/*
 * Sends driver-side status updates for ride, food and parcel requests, and decides whether a
 * pending request is still fresh enough to show as a notification. Each skip or cancellation
 * builds a status request and hands it to the matching API helper. Its success and error callbacks
 * are empty, so nothing follows the call. getServerTime first fetches server time, then routes the
 * order by vertical to a freshness check that calls MagicNotification only while the request's
 * window is open. getParcelInfo instead asks the server for the active parcel.
 */
package com.ixdenix.driver.magicrequest.magichandler

import android.content.Context
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.oldentity.NotificationEntity
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.magicrequest.MagicNotification
import com.ixdenix.driver.magicrequest.entity.FoodMagic
import com.ixdenix.driver.magicrequest.entity.RideMagic
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsResponseModel
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsUpdateBaseModel
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideSuspendRoot
import com.ixdenix.driver.utility.CommonTasks
import java.util.concurrent.TimeUnit

/**
 * Holds no state beyond the injected helpers and session. Each method starts one API request whose
 * outcome arrives through a callback.
 */
class MagicApiHandlerImpl(
    private val rideApiHelper: RideApiHelper,
    private val foodApiHelper: FoodApiHelper,
    private val parcelApiHelper: ParcelApiHelper,
    private val coreApiHelper: CoreApiHelper,
    private val session: Session,
) : MagicApiHandler {

    override fun cancelFood(foodMagic: FoodMagic?) {
        // A null request sends nothing.
        if (foodMagic == null) return
        val updateRequest = FoodUpdateRequest()
        // A food request is skipped rather than cancelled, keyed by its order id and the locale
        // from CommonTasks.
        updateRequest.setStatus("SKIP")
        foodApiHelper.updateOrderStatus(
            foodMagic.orderId,
            CommonTasks.locale,
            updateRequest,
            object : ApiCallBack<ActiveFoodOrder> {
                override fun onSuccess(response: ActiveFoodOrder) {
                }

                override fun onError(error: Throwable) {
                }
            }
        )
    }

    override fun getParcelInfo(
        context: Context,
        entity: NotificationEntity
    ) {
        parcelApiHelper.getActiveParcel(object : ApiCallBack<ParcelEntity> {
            override fun onSuccess(response: ParcelEntity) {
                // Only a parcel whose status is exactly "ASSIGNED" produces a notification. Any
                // other status, or an error, shows nothing.
                if ("ASSIGNED" == response.parcel.parcelStatus) {
                    MagicNotification.showParcelNotification(context, response, entity)
                }
            }

            override fun onError(error: Throwable) {
            }
        })
    }

    override fun getServerTime(
        context: Context,
        order: Any?,
        verticalType: String,
        entity: NotificationEntity
    ) {
        // A null order returns before the server-time call, so no notification can follow.
        if (order == null) return
        coreApiHelper.getServerTime(object :
            ApiCallBack<ServerTimeResponse> {
            override fun onSuccess(response: ServerTimeResponse) {
                // The order is cast to match verticalType, so the two must agree. Any string other
                // than "ride" or "food" shows nothing.
                if (verticalType == "ride") {
                    handleRideMagic(context, response, order as RideMagic, entity)
                } else if (verticalType == "food") {
                    handleFoodMagic(context, response, order as FoodMagic, entity)
                }
            }

            override fun onError(error: Throwable) {
            }
        })
    }

    override fun cancelParcel(orderEntity: ParcelEntity?) {
        if (orderEntity == null) return
        val updateRequest = ParcelsUpdateBaseModel()
        // The parcel is cancelled through a PATCH marked as a driver action, keyed by the parcel
        // id and the current locale.
        updateRequest.method = "PATCH"
        updateRequest.userType = "driver"
        updateRequest.status = "CANCELLED"
        parcelApiHelper.updateParcelDetails(
            orderEntity.parcel.id,
            CommonTasks.locale,
            updateRequest,
            object : ApiCallBack<ParcelsResponseModel> {
                override fun onSuccess(response: ParcelsResponseModel) {
                }

                override fun onError(error: Throwable) {
                }
            }
        )
    }

    override fun cancelRide(rideMagic: RideMagic?) {
        if (rideMagic == null) return
        val updateRequest = RideStatusUpdateRequest()
        updateRequest.status = "SKIP"
        // The skip carries the driver location stored in the session and goes through the end-ride
        // endpoint.
        val locationInfo = session.locationInfo
        updateRequest.canceledLatitude = locationInfo.latitude
        updateRequest.canceledLongitude = locationInfo.longitude
        rideApiHelper.endRide(
            rideMagic.rideId,
            updateRequest,
            object : ApiCallBack<RideSuspendRoot> {
                override fun onSuccess(response: RideSuspendRoot) {
                }

                override fun onError(error: Throwable) {
                }
            }
        )
    }

    private fun handleRideMagic(
        context: Context,
        response: ServerTimeResponse,
        rideMagic: RideMagic,
        entity: NotificationEntity
    ) {
        val currentServerTimeStamp = response.timestamp
        val orderArriveSecond =
            currentServerTimeStamp - rideMagic.currentTime
        // Elapsed time is server time minus the time recorded in the request. For timestamp 1000,
        // currentTime 990 and remainingTime 15, elapsed is 10 and the notification shows. With
        // remainingTime 10 it would not, because the comparison is strict.
        if ((orderArriveSecond < rideMagic.remainingTime)) {
            MagicNotification.showRideNotification(
                context,
                rideMagic,
                entity
            )
        }
    }

    private fun handleFoodMagic(
        context: Context,
        response: ServerTimeResponse,
        foodMagic: FoodMagic,
        entity: NotificationEntity
    ) {
        val currentServerTimeStamp = response.timestamp
        val orderArriveSecond =
            currentServerTimeStamp - foodMagic.currentTime
        // elapsed seconds are converted to nanoseconds before comparing with the remaining time
        val remainingTime =
            TimeUnit.SECONDS.toNanos(orderArriveSecond)
        // For timestamp 1000 and currentTime 990, elapsed is 10 s, or 10,000,000,000 ns. A request
        // with 8,000,000,000 ns remaining is therefore dropped, and one with 12,000,000,000 ns is
        // shown.
        if ((foodMagic.remainingTimeInNano > remainingTime)) {
            MagicNotification.showFoodNotification(
                context,
                foodMagic,
                entity
            )
        }
    }
}
