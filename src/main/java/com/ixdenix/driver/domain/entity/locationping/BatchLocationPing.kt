/*
 * Holds one location sample for Gson, each property bound by SerializedName to a snake_case JSON
 * key; LocationPingRequest sends a list of them.
 */
package com.ixdenix.driver.domain.entity.locationping

import com.google.gson.annotations.SerializedName

/**
 * Accuracy, bearing and speed are Strings, not numbers, so Gson writes them as JSON strings.
 */
data class BatchLocationPing(
        @SerializedName("accuracy")
        val accuracy: String,
        @SerializedName("bearing")
        val bearing: String,
        @SerializedName("current_altitude")
        val currentAltitude: Double,
        @SerializedName("current_latitude")
        val currentLatitude: Double,
        @SerializedName("current_longitude")
        val currentLongitude: Double,
        @SerializedName("device_time")
        val deviceTimeInMilli: Long,
        @SerializedName("elapsed_location_age")
        val elapsedLocationAgeInMilli: Long,
        @SerializedName("gps_timestamp")
        val gpsTimestamp: Long,
        @SerializedName("is_mock")
        val isMock: Boolean,
        @SerializedName("speed")
        val speed: String
)
