/*
 * Holds an accepted time difference in seconds, read from JSON.
 */
package com.ixdenix.driver.domain.entity.diagnostictimesetting

import com.google.gson.annotations.SerializedName

data class DiagnosticTimeSetting(
    @SerializedName("accepted_time_diff_in_second") val acceptedTimeDiffInSecond: Int?,
) {
    override fun toString(): String {
        return "DiagnosticTimeSetting(acceptedTimeDiffInSecond=$acceptedTimeDiffInSecond)"
    }
}
