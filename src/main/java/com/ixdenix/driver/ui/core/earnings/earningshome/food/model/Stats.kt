/*
 * Gson model of the food counts and amounts returned for a date range: the ratios come as strings,
 * the counts as Int and the money totals as Double.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.model

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("completion_ratio")
    val completionRatio: String,
    @SerializedName("customer_satisfactory_per")
    val customerSatisfactoryPer: String,
    @SerializedName("request_received")
    val requestReceived: Int,
    @SerializedName("total_collected")
    val totalCollected: Double,
    @SerializedName("total_completed")
    val totalCompleted: Int,
    @SerializedName("total_earning")
    val totalEarning: Double
)
