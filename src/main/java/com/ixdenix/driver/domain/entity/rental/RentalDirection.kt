/*
 * Route between a pickup and a drop-off point read from JSON, with distance in meters, duration in
 * seconds, both endpoints' addresses and coordinates, and a polyline string. It is Serializable so
 * it can travel in a Bundle or Intent, and every field is non-null and mutable.
 */
package com.ixdenix.driver.domain.entity.rental

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RentalDirection(
    @SerializedName("distance")
    var distanceInMeter: Int,

    @SerializedName("dropoff_address")
    var dropOffAddress: String,

    @SerializedName("dropoff_lat")
    var dropOffLat: Double,

    @SerializedName("dropoff_lng")
    var dropOffLng: Double,

    @SerializedName("duration")
    var durationInSecond: Long,

    @SerializedName("pickup_address")
    var pickupAddress: String,

    @SerializedName("pickup_lat")
    var pickupLat: Double,

    @SerializedName("pickup_lng")
    var pickupLng: Double,

    @SerializedName("polyline")
    var polyline: String,
) : Serializable
