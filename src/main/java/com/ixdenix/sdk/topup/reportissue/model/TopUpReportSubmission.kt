package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName

/**
 * The ticket service's answer to a submitted report: the ticket it created.
 */
data class TopUpReportSubmission(
    @SerializedName("ticket")
    val ticket: TopUpReportSubmissionData,
)
