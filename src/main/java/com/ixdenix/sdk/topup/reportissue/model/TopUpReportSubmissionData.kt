/*
 * Submission response id; it reads 0 when absent because a no-arg constructor exists.
 */
package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName

data class TopUpReportSubmissionData(
    @SerializedName("id")
    var id: Long = 0L,
)
