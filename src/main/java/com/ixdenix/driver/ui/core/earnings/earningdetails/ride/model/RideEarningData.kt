/*
 * Response payload holding day-wise earnings and a breakdown; Gson leaves either null when its key
 * is absent.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model

import com.google.gson.annotations.SerializedName

data class RideEarningData(
    @SerializedName("day_wise_earnings")
    var dayWiseEarnings: List<DayWiseEarning>?,

    @SerializedName("earning_breakdown")
    var earningBreakdown: RideEarningBreakdown?
)
