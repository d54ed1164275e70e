package com.ixdenix.driver.domain

import com.google.gson.annotations.SerializedName

/**
 * How a ride request sound repeats: first after repeatAfter seconds, the gap shrinking by
 * decreaseBy down to maximumRepeatAfter.
 */
data class RideNotificationSoundConfig(
    @SerializedName("repeat_after") val repeatAfter: Long,
    @SerializedName("maximum_repeat_after") val maximumRepeatAfter: Long,
    @SerializedName("decrease_by") val decreaseBy: Long
)
