/*
 * Gson-mapped parcel statistics for a date range. The fragment reads the request and trip counts
 * and the completion rate.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.model

import com.google.gson.annotations.SerializedName

data class ParcelPerformance(
    @SerializedName("completed_trips")
    var completedTrips: Int,

    @SerializedName("completion_rate")
    var completionRate: Double,

    @SerializedName("earnings")
    var earnings: Double,

    @SerializedName("request_received")
    var requestReceived: Int
)
