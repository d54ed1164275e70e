/*
 * Gson-mapped ride performance figures for a date range, each bound to its JSON key.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride.model

import com.google.gson.annotations.SerializedName

data class RidePerformance(
    @SerializedName("completed_trips")
    val completedTrips: Int,
    @SerializedName("completion_rate")
    val completionRate: Double,
    @SerializedName("earnings")
    val earnings:Double,
    @SerializedName("request_received")
    val requestReceived: Int,
    @SerializedName("pc_five_star")
    val pcFiveStar: Int?,
    @SerializedName("request_accepted")
    val requestAccepted: Int?

)
