/*
 * Parcelable fare summary read by Gson: total and discount in cents, plus a flag for showing the
 * cost breakdown.
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FareDetails(
    @SerializedName("total_fare_cent")
    val totalFareCent: Long,

    @SerializedName("discount_cent")
    val discountInCent: Long,

    @SerializedName("is_show_cost_breakdown")
    val isShowCostBreakdown: Boolean
): Parcelable
