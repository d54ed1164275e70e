/*
 * Carries distances in meters between the driver, the restaurant and the drop-off point, plus a
 * route polyline string. Every field is nullable, so each may be missing from the JSON.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverDistanceInfo(
    @SerializedName("total_distance")
    private val totalDistanceInMeter: Double?,
    @SerializedName("driver_restaurant_distance")
    val driverToRestaurantDistanceInMeter: Double?,
    @SerializedName("restaurant_user_distance")
    val restaurantToDeliveryDistanceInMeter: Double?,
    @SerializedName("polyline")
    val polyline: String?
) : Parcelable
