/*
 * Gson-mapped comment for a report, holding body text and a public flag.
 */
package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName

data class TopUpReportComment(
    @SerializedName("body")
    val body: String,

    @SerializedName("public")
    val `public`: Boolean,
)
