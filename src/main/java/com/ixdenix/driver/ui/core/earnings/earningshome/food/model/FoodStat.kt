/*
 * Gson model of the food stats response: a success flag plus its Stats block.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.model

import com.google.gson.annotations.SerializedName

data class FoodStat(
    @SerializedName("stats")
    val stats: Stats,
    @SerializedName("success")
    val success: Boolean
)
