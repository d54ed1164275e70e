/*
 * Recursive issue tree. Each node may nest further issues and carry hints. The nullable fields
 * stay null when their keys are absent from the JSON.
 */
package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopUpReportIssue(
    @SerializedName("title")
    var title: String,

    @SerializedName("title_bn")
    var titleBn: String,

    @SerializedName("title_ne")
    var titleNe: String,

    @SerializedName("type")
    var type: String?,

    @SerializedName("tag")
    var tag: String?,

    @SerializedName("hints")
    var hints: ArrayList<TopUpReportHint>?,

    @SerializedName("issues")
    var issues: ArrayList<TopUpReportIssue>?,
) : Serializable
