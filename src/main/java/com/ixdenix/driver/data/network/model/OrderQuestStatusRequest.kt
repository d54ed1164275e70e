/*
 * Mutable request body describing an order for a quest status query: vertical, pickup location,
 * vehicle type and its id, city, restaurant, order id and screen. Gson by default leaves out
 * fields that are still null.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class OrderQuestStatusRequest {

    @SerializedName("vertical")
    var vertical: String? = null

    @SerializedName("pickup_location")
    var pickupLocation: Location? = null

    @SerializedName("vehicle_type")
    var vehicleType: Int? = null

    @SerializedName("vehicle_type_id")
    var vehicleTypeId: Int? = null

    @SerializedName("city_id")
    var cityId: Int? = null

    @SerializedName("restaurant_id")
    var restaurantId: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("screen")
    var screen: String? = null
}
