/*
 * Gson-mapped set of device and location readings sent as the misc field of a ride status update.
 * Every field is nullable and starts as null, so a caller sets only the readings it has.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model

import com.google.gson.annotations.SerializedName

class RideMiscData {
    @SerializedName("original_lat")
    var originalLat: Double? = null

    @SerializedName("original_lon")
    var originalLon: Double? = null

    @SerializedName("distance_diff_in_meters")
    var distanceDiffInMeters: Long? = null

    /**
     * Being a Long, it holds millisecond spans beyond Int's limit of about 24.8 days
     * (2,147,483,647 ms).
     */
    @SerializedName("time_diff_in_milli")
    var timeDiffInMilli: Long? = null

    @SerializedName("total_ping_attempt")
    var totalPingAttempt: Int? = null

    @SerializedName("is_booted")
    var isBooted: Boolean? = null

    @SerializedName("successful_api_sync_count")
    var successfulApiSyncCount: Int? = null

    @SerializedName("location_speed")
    var locationSpeed: Double? = null

    @SerializedName("location_accuracy")
    var locationAccuracy: Double? = null

    @SerializedName("location_bearing")
    var locationBearing: Double? = null

    @SerializedName("battery_level")
    var batteryLevel: Int? = null

}
