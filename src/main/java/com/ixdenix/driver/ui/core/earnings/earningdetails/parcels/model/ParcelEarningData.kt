/*
 * Gson model holding a parcel period's day-wise earnings, reusing the ride DayWiseEarning type,
 * and its breakdown; either may be null.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model.DayWiseEarning

data class ParcelEarningData(
    @SerializedName("day_wise_earnings")
    val dayWiseEarnings: List<DayWiseEarning>?,
    @SerializedName("earning_breakdown")
    val earningBreakdown: EarningBreakdown?
)
