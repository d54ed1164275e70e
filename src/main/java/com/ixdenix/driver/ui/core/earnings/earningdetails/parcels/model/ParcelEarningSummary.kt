/*
 * Response envelope whose data key Gson unwraps into the parcel earning data.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.model

import com.google.gson.annotations.SerializedName

data class ParcelEarningSummary(
    @SerializedName("data")
    val parcelEarningData: ParcelEarningData
)
