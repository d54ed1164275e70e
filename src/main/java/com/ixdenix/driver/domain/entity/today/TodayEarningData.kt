/*
 * Holds today's total earnings, defaulting to 0.0, and an optional due-adjustment message.
 */
package com.ixdenix.driver.domain.entity.today

import com.google.gson.annotations.SerializedName

data class TodayEarningData(
    @SerializedName("adjust_due_msg")
    val adjustDueMsg: AdjustDueMsg? = null,
    @SerializedName("total_earnings")
    val totalEarnings: Double = 0.0,
)
