/*
 * Holds the total earning amount parsed from JSON by Gson, or null when it is absent.
 */
package com.ixdenix.driver.domain.entity.earningdata

import com.google.gson.annotations.SerializedName

data class EarningData(
    @SerializedName("total_earning")
    val totalEarnings: Double?
)
