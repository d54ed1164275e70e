/*
 * Carries the JSON "results" array as foodHistoryItems next to a "next" number, and either of them
 * may be null.
 */
package com.ixdenix.driver.domain.entity.food.history

import com.google.gson.annotations.SerializedName

data class FoodHistory(
    @SerializedName("next")
    val next: Int?,

    @SerializedName("results")
    val foodHistoryItems: ArrayList<FoodHistoryItem>?
)
