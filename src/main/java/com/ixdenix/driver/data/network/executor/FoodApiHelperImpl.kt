/*
 * Sends the food-delivery API requests through FoodApiService and returns each call's Rx
 * Disposable so the caller can cancel it. Every call is subscribed in one of two ways.
 * subscribeWithCallback passes no error mapper. subscribeWithErrorMapper converts failures with
 * the local getError, a FoodErrorHandler function or CoreErrorParser. JSONObject payloads are
 * serialized into application/json request bodies before the service call, and submitReportIssue
 * is the one chain that applies applyIoToMainScheduler itself.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.apiservice.FoodApiService
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.error.fooderror.FoodErrorHandler
import com.ixdenix.driver.domain.error.fooderror.FoodErrorInfo
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotRequest
import com.ixdenix.driver.utility.applyIoToMainScheduler
import com.ixdenix.driver.utility.subscribeWithCallback
import com.ixdenix.driver.utility.subscribeWithErrorMapper
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Holds no mutable state, so each method builds an independent request chain from the injected
 * service.
 */
class FoodApiHelperImpl(
    private val foodApiService: FoodApiService
) : FoodApiHelper {

    // Builds a FoodErrorInfo from the HTTP status code and the body's "error" or "message" field
    private fun getError(e: Throwable): FoodErrorInfo {
        // A throwable that is not an HttpException, such as a network failure, gets this default
        // object back with no fields set.
        val error = FoodErrorInfo()
        if (e is HttpException) {
            try {
                // The error body can be read only once. If the response or body is null, the !!
                // throws, the generic catch below takes it, and the result has no code because the
                // assignment comes after this line.
                val errorJsonString = e.response()?.errorBody()!!.string()
                val errorCode = e.response()?.code()
                // The code is assigned before the body is parsed, so a non-JSON error body still
                // keeps errorCode.
                error.errorCode = "" + errorCode
                val jsonObject = JSONObject(errorJsonString)
                // "error" wins over "message". For example, a 409 with {"error":"Slot
                // full","message":"x"} gives errorCode "409" and errorMessage "Slot full". A 500
                // with {} sets only errorCode "500".
                if (jsonObject.has("error")) {
                    error.errorMessage = jsonObject.getString("error")
                } else if (jsonObject.has("message")) {
                    error.errorMessage = jsonObject.getString("message")
                }
            } catch (excep: JSONException) {
                // Parse failures are logged and the HTTP status message is used. The caller still
                // gets a FoodErrorInfo rather than an exception.
                excep.printStackTrace()
                // Retrofit's message() is the HTTP status text of the failed response.
                error.errorMessage = e.message()
            } catch (exception: Exception) {
                // Any other failure is swallowed here, and getError returns whatever fields were
                // set before it.
                exception.printStackTrace()
            }

        }
        return error
    }


    /**
     * No mapper is given, so failures reach apiCallBack without conversion to FoodErrorInfo.
     */
    override fun getTimeSlotStats(timeSlotId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.getTimeSlotStats(timeSlotId)
            .subscribeWithCallback(apiCallBack)
    }

    /**
     * Calls the service's fetchBookedTimeSlots, a different endpoint method from
     * getBookedTimeSlots below, although both take only a status.
     */
    override fun fetchBookedTimeSlots(status: String, apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.fetchBookedTimeSlots(status)
            .subscribeWithCallback(apiCallBack)
    }

    override fun getCartFlowConfig(lang: String, apiCallback: ApiCallBack<*>): Disposable {
        return foodApiService.getCartFlowConfig(lang)
            .subscribeWithCallback(apiCallback)
    }

    override fun updateOrderStatus(
        orderId: String,
        lang: String,
        foodUpdateRequest: FoodUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // This is the same endpoint as initUpdateCart, but errors are mapped with
        // FoodErrorHandler::handleHttpError instead of getFoodError.
        return foodApiService.updateOrder(orderId, lang, foodUpdateRequest)
            .subscribeWithErrorMapper(apiCallBack, FoodErrorHandler::handleHttpError)
    }

    override fun confirmDuePayment(
        jsonObject: JSONObject,
        orderId: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The JSON is sent verbatim as the body, and orderId is passed after it.
        val map = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return foodApiService.confirmDuePayment(map, orderId)
            .subscribeWithErrorMapper(apiCallBack, this::getError)
    }

    /**
     * The page number is forwarded unchanged, and failures are converted by getError.
     */
    override fun getFoodHistory(page: Int, apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.getOrderHistory(page)
            .subscribeWithErrorMapper(apiCallBack, this::getError)
    }

    override fun getFoodStats(fromDate: String, toDate: String, apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.getFoodStats(fromDate, toDate)
            .subscribeWithCallback(apiCallBack)
    }

    override fun getTodayTimeSlotStatus(apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.getTodayTimeSlotStatus()
            .subscribeWithCallback(apiCallBack)
    }

    override fun reportTimeSlotIssue(timeSlotId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.reportTimeSlotIssue(timeSlotId)
            .subscribeWithCallback(apiCallBack)
    }

    override fun initUpdateCart(
        orderId: String,
        lang: String,
        foodUpdateRequest: FoodUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The request is identical to updateOrderStatus, so callers choose between the two only by
        // the error shape they expect.
        return foodApiService.updateOrder(orderId, lang, foodUpdateRequest)
            .subscribeWithErrorMapper(apiCallBack, FoodErrorHandler::toFoodError)
    }

    override fun submitReportIssue(
        jsonParams: JSONObject,
        foodOrderId: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        val map = jsonParams.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Unlike confirmDuePayment, the order id comes before the body here. This chain is also
        // the only one that applies the IO-to-main scheduler before subscribing.
        return foodApiService.updateOrderIssue(foodOrderId, map)
            .applyIoToMainScheduler()
            .subscribeWithErrorMapper(apiCallBack, this::getError)
    }


    override fun updateUserRatings(requestParam: JSONObject, apiCallBack: ApiCallBack<*>): Disposable {
        // The rating JSON is serialized the same way as the other JSONObject payloads.
        val param = requestParam.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return foodApiService.submitFoodRating(param)
            .subscribeWithErrorMapper(apiCallBack, this::getError)
    }

    override fun fetchFoodDetails(
        foodOrderId: String,
        lang: String,
        foodOrderInfoApiCallBack: ApiCallBack<*>
    ): Disposable {
        // Shares handleHttpError with updateOrderStatus, so order-detail and status-update
        // failures reach callers in the same form.
        return foodApiService.getOrderDetails(foodOrderId, lang)
            .subscribeWithErrorMapper(foodOrderInfoApiCallBack, FoodErrorHandler::handleHttpError)
    }

    override fun confirmBookingSlot(bookingSlotRequest: BookingSlotRequest, apiCallBack: ApiCallBack<*>): Disposable {
        // Booking failures go through the slot-specific parser in CoreErrorParser, which no other
        // method here uses.
        return foodApiService.bookTimeSlot(bookingSlotRequest)
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseFoodSlottingError)
    }

    override fun getSubZoneTimeSlots(
        subZoneId: String,
        date: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return foodApiService.getSubZoneTimeSlots(subZoneId, date)
            .subscribeWithCallback(apiCallBack)
    }

    override fun getZones(apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.getZones()
            .subscribeWithCallback(apiCallBack)
    }

    override fun getSubZoneDetails(subZoneId: Int, apiCallBack: ApiCallBack<*>): Disposable {
        // This is the only sub-zone call that takes an Int id; getSubZoneTimeSlots takes a String.
        return foodApiService.getSubZoneDetails(subZoneId)
            .subscribeWithCallback(apiCallBack)
    }

    override fun getReportEligibility(foodOrderId: String, apiCallBack: ApiCallBack<*>): Disposable {
        // Eligibility failures are converted by getError, so HTTP status and server message reach
        // the caller.
        return foodApiService.getOrderIssueEligibility(foodOrderId)
            .subscribeWithErrorMapper(apiCallBack, this::getError)
    }

    override fun getOpenOrders(
        latitude: Double,
        longitude: Double,
        lang: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The coordinates and lang are forwarded unchanged, and errors are not mapped.
        return foodApiService.getOpenOrders(latitude, longitude, lang)
            .subscribeWithCallback(apiCallBack)
    }

    override fun getBookedTimeSlots(status: String, apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.getBookedTimeSlots(status)
            .subscribeWithCallback(apiCallBack)
    }

    override fun getZoneSubZones(zoneId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return foodApiService.getZoneSubZones(zoneId)
            .subscribeWithCallback(apiCallBack)
    }

    override fun sendFoodLocationPing(
        locationPingRequest: LocationPingRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The whole request object is sent in one uploadLocationBatch call.
        return foodApiService.uploadLocationBatch(locationPingRequest)
            .subscribeWithCallback(apiCallBack)
    }

    override fun fetchFoodRoute(
        fromDate: String,
        toDate: String,
        lang: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The date range and lang go straight to getEarningsBreakdown, and the result arrives
        // through subscribeWithCallback.
        return foodApiService.getEarningsBreakdown(fromDate, toDate, lang)
            .subscribeWithCallback(apiCallBack)
    }
}
