package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.ui.foods.foodhome.model.FoodUpdateRequest
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotRequest

import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

/**
 * Food calls follow the same callback-and-Disposable contract as the other helpers.
 */
interface FoodApiHelper {
    fun fetchFoodOrder(timeSlotId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodMenu(status: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchRestaurant(lang: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * orderId and lang are both Strings, so a swap compiles silently.
     */
    fun updateFoodOrder(
        orderId: String,
        lang: String,
        foodUpdateRequest: FoodUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchFoodSlots(page: Int, callbacks: ApiCallBack<*>): Disposable
    fun sendFoodLocationPing(
        locationPingRequest: LocationPingRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * lat comes before lng, and both are Doubles, so a swap compiles silently.
     */
    fun fetchNearbyRestaurants(
        lat: Double,
        lng: Double,
        lang: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchFoodAddons(foodOrderId: String, callbacks: ApiCallBack<*>): Disposable

    fun fetchFoodConfig(callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodCategories(callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodDetails(orderId: String, lang: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodSlotsByDay(subZoneId: Int, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodPickupCode(status: String, callbacks: ApiCallBack<*>): Disposable
    fun cancelFoodOrder(timeSlotId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodHistory(zoneId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * The status body is a caller-built JSONObject, so no model type checks its fields.
     */
    fun submitFoodOrderStatus(
        jsonObject: JSONObject,
        orderId: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchFoodPromotion(fromDate: String, toDate: String, callbacks: ApiCallBack<*>): Disposable
    fun updateFoodItem(
        orderId: String,
        lang: String,
        request: FoodUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable
    fun fetchFoodSlotStatus(subZoneId: String, date: String, callbacks: ApiCallBack<*>): Disposable
    fun bookFoodSlot(bookingSlotRequest: BookingSlotRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * Three String arguments in a row; keep them in the declared order.
     */
    fun fetchFoodRoute(fromDate: String, toDate: String, lang: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Same shape as submitFoodOrderStatus: an unchecked JSONObject body plus an order id as a String.
     */
    fun submitFoodDelivery(jsonParams: JSONObject, foodOrderId: String, callbacks: ApiCallBack<*>): Disposable
    fun submitFoodReceipt(jObjReceipt: JSONObject,  callbacks: ApiCallBack<*>): Disposable
}
