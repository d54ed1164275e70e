/*
 * Timing of a cool-down: the seconds until it ends, a startedAt value and the full length in
 * seconds.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class Duration(
    @SerializedName("end_after")
    val endAfterInSec: Int,
    @SerializedName("started_at")
    val startedAt: Int,
    @SerializedName("full_duration_in_sec")
    val fullDurationInSec: Int
)
