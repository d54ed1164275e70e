/*
 * Details of a suspension: whether it lifts automatically, the reason, the remaining time in
 * seconds or null, an optional cta and the body text.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class SuspensionStatusData(
    @SerializedName("is_auto_unsuspend")
    val isAutoUnsuspend: Boolean,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("remaining_time")
    val remainingTimeInSecond: Long?,
    @SerializedName("cta")
    val cta: Cta?,
    @SerializedName("body_text")
    val bodyText: String
)
