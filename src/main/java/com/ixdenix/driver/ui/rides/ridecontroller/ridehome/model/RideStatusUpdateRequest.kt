/*
 * Gson-mapped body of a ride status update: a status string plus optional pickup, dropoff, cancel
 * and current coordinates, a stop, a cancellation reason, a rider rating and the misc readings.
 * Every field is nullable and starts as null, so a caller fills only those that fit the status it
 * sends.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model

import com.google.gson.annotations.SerializedName

class RideStatusUpdateRequest {

    @SerializedName("status")
    var status: String? = null

    /**
     * Stop equality uses only its sequence, so two stops with different coordinates but one
     * sequence compare equal.
     */
    @SerializedName("stop")
    var stop: Stop? = null

    @SerializedName("pickup_latitude")
    var pickupLatitude: Double? = null

    @SerializedName("pickup_longitude")
    var pickupLongitude: Double? = null

    @SerializedName("dropoff_latitude")
    var dropoffLatitude: Double? = null

    @SerializedName("dropoff_longitude")
    var dropoffLongitude: Double? = null

    @SerializedName("go_offline")
    var goOffline: Long? = null

    @SerializedName("canceled_latitude")
    var canceledLatitude: Double? = null

    @SerializedName("canceled_longitude")
    var canceledLongitude: Double? = null

    @SerializedName("is_driver_contacted")
    var isDriverContacted: Boolean? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("rider_rating")
    var riderRating: Long? = null

    @SerializedName("cancelation_reason")
    var cancelationReason: CancellationReasonRequest? = null

    @SerializedName("misc")
    var misc: RideMiscData? = null

}
