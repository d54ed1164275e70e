/*
 * Holds one location sample. Latitude, longitude and the mock flag are required constructor
 * values. Time, bearing, speed and accuracy are mutable and set after construction, with time
 * defaulting to 0.
 */
package com.ixdenix.driver.domain.entity.tracker

import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @field:SerializedName("lat")
    val latitude: Double,
    @field:SerializedName("lon")
    val longitude: Double,
    @field:SerializedName("is_mock")
    val isMock: Boolean,
) {
    @SerializedName("location_time")
    var locationTime: Long = 0L
    @SerializedName("bearing")
    var bearing: Double? = null
    @SerializedName("speed")
    var speed: Double? = null
    @SerializedName("accuracy")
    var accuracy: Double? = null
}
