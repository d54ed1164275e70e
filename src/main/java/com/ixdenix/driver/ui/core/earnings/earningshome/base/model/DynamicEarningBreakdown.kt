/*
 * Holds an earnings payload as three nullable lists: earning breakdowns, collection breakdowns and
 * day-wise earnings. Gson reads it from JSON through the SerializedName keys, and as a Parcelable
 * it can be passed between Android components.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model.DayWiseEarning
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicEarningBreakdown(
    @SerializedName("earning_breakdowns") val earningBreakdowns: ArrayList<DynamicReceiptBreakdown>?,
    @SerializedName("collection_breakdowns") val collectionBreakdowns: ArrayList<DynamicReceiptBreakdown>?,
    @SerializedName("day_wise_earnings") val dayWiseEarnings: ArrayList<DayWiseEarning>?,
) : Parcelable
