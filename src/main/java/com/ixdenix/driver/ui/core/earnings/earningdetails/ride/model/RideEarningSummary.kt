/*
 * Response wrapper whose earning payload sits under the JSON key data.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model

import com.google.gson.annotations.SerializedName

data class RideEarningSummary(
    @SerializedName("data")
    var rideEarningData: RideEarningData
)
