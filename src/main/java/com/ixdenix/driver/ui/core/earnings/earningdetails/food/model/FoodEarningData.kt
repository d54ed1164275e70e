/*
 * Holds the parsed food earning payload: a nullable list of per-day earnings, whose entries may
 * also be null, and a nullable breakdown.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model.DayWiseEarning

data class FoodEarningData (
  @SerializedName("day_wise_earnings")
  val dayWiseEarnings: List<DayWiseEarning?>?,

  @SerializedName("earning_breakdown")
  val earningBreakdown: EarningBreakdown?,
)
