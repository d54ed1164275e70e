/*
 * Describes one node of the report-issue tree as Gson parses it. Each node is a titled category
 * whose hints configure the submission form.
 */
package com.ixdenix.driver.ui.core.reportissue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportIssuesModel : Serializable {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("title_bn")
    val titleBn: String? = null

    @SerializedName("title_ne")
    val titleNe: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("tag")
    val tag: String? = null

    @SerializedName("hints")
    val hints: ArrayList<ReportIssueHint>? = null

    /**
     * Nests further nodes of the same type, so categories can go to any depth. It is null when the
     * JSON has no issues key.
     */
    @SerializedName("issues")
    val issues: ArrayList<ReportIssuesModel>? = null
}
