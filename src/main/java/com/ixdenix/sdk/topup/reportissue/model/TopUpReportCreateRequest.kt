/*
 * Report creation payload; the JSON keys come from the annotations, so renaming the properties
 * leaves the serialized names unchanged.
 */
package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName

data class TopUpReportCreateRequest(
    @SerializedName("comment")
    val comment: TopUpReportComment,

    @SerializedName("customFields")
    val customFields: ArrayList<TopUpReportDataFields>,

    @SerializedName("subject")
    val subject: String,

    @SerializedName("tags")
    val tags: ArrayList<String>,
)
