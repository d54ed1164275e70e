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
    fun fetchFoodOrder(orderId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodMenu(orderId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchRestaurant(orderId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * orderId and assignPhone are both Strings, so a swap compiles silently.
     */
    fun updateFoodOrder(
        orderId: String,
        assignPhone: String,
        foodUpdateRequest: FoodUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchFoodSlots(individualUserId: Int, callbacks: ApiCallBack<*>): Disposable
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
        query: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchFoodAddons(itemId: String, callbacks: ApiCallBack<*>): Disposable

    fun fetchFoodConfig(callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodCategories(callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodDetails(orderId: String, pickupCode: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodSlotsByDay(day: Int, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodPickupCode(sysDriverId: String, callbacks: ApiCallBack<*>): Disposable
    fun cancelFoodOrder(orderId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchFoodHistory(zoneId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * The status body is a caller-built JSONObject, so no model type checks its fields. lat is a
     * String here, unlike the Double coordinates elsewhere.
     */
    fun submitFoodOrderStatus(
        foodRouteRequestModel: JSONObject,
        lat: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchFoodPromotion(code: String, orderId: String, callbacks: ApiCallBack<*>): Disposable
    fun updateFoodItem(
        orderId: String,
        itemId: String,
        request: FoodUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable
    fun fetchFoodSlotStatus(subZoneId: String, date: String, callbacks: ApiCallBack<*>): Disposable
    fun bookFoodSlot(bookingSlotRequest: BookingSlotRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * Three String arguments in a row; keep them in the declared order.
     */
    fun fetchFoodRoute(orderId: String, pickupCode: String, key: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Same shape as submitFoodOrderStatus: an unchecked JSONObject body plus lat as a String.
     */
    fun submitFoodDelivery(foodOrderCompleteRequestModel: JSONObject, lat: String, callbacks: ApiCallBack<*>): Disposable
    fun submitFoodReceipt(jObjReceipt: JSONObject,  callbacks: ApiCallBack<*>): Disposable
}
