/*
 * Declares the food-delivery calls: order status and cart updates, open orders and order details,
 * history, stats and routes, zones and sub-zones, delivery time slots, due payments, issue
 * reports, ratings and location pings. Each method takes its values or a request body with an
 * ApiCallBack and returns an RxJava Disposable that the caller keeps to cancel the request.
 */
package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotRequest

import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

interface FoodApiHelper {
    fun getTimeSlotStats(timeSlotId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Has the same signature as getBookedTimeSlots, so only the method name separates the two.
     */
    fun fetchBookedTimeSlots(status: String, callbacks: ApiCallBack<*>): Disposable
    fun getCartFlowConfig(lang: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * orderId and lang are both Strings, so a swap compiles silently.
     */
    fun updateOrderStatus(
        orderId: String,
        lang: String,
        foodUpdateRequest: FoodUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun getFoodHistory(page: Int, callbacks: ApiCallBack<*>): Disposable
    fun sendFoodLocationPing(
        locationPingRequest: LocationPingRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Takes latitude, then longitude, then the language String.
     */
    fun getOpenOrders(
        lat: Double,
        lng: Double,
        lang: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun getReportEligibility(foodOrderId: String, callbacks: ApiCallBack<*>): Disposable

    fun getZones(callbacks: ApiCallBack<*>): Disposable
    fun getTodayTimeSlotStatus(callbacks: ApiCallBack<*>): Disposable
    /**
     * orderId comes before lang, and both are Strings.
     */
    fun fetchFoodDetails(orderId: String, lang: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * subZoneId is an Int here but a String in getSubZoneTimeSlots.
     */
    fun getSubZoneDetails(subZoneId: Int, callbacks: ApiCallBack<*>): Disposable
    fun getBookedTimeSlots(status: String, callbacks: ApiCallBack<*>): Disposable
    fun reportTimeSlotIssue(timeSlotId: String, callbacks: ApiCallBack<*>): Disposable
    fun getZoneSubZones(zoneId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * The status body is a caller-built JSONObject, so no model type checks its fields.
     */
    fun confirmDuePayment(
        jsonObject: JSONObject,
        orderId: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun getFoodStats(fromDate: String, toDate: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Same parameter list as updateOrderStatus, including the orderId-then-lang order of two
     * Strings.
     */
    fun initUpdateCart(
        orderId: String,
        lang: String,
        request: FoodUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable
    fun getSubZoneTimeSlots(subZoneId: String, date: String, callbacks: ApiCallBack<*>): Disposable
    fun confirmBookingSlot(bookingSlotRequest: BookingSlotRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * fromDate, toDate and lang are three Strings, so the compiler does not check their order.
     */
    fun fetchFoodRoute(fromDate: String, toDate: String, lang: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Same shape as confirmDuePayment: an unchecked JSONObject body plus an order id as a String.
     */
    fun submitReportIssue(jsonParams: JSONObject, foodOrderId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Takes only the JSONObject and the callback, with no separate order id parameter.
     */
    fun updateUserRatings(jObjReceipt: JSONObject,  callbacks: ApiCallBack<*>): Disposable
}
