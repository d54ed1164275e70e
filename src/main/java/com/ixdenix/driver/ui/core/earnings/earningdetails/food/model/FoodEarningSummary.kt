/*
 * Wraps the food earning payload found under the response's "data" key.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.model

import com.google.gson.annotations.SerializedName

data class FoodEarningSummary (
  @SerializedName("data")
  val foodEarningData: FoodEarningData,
)
