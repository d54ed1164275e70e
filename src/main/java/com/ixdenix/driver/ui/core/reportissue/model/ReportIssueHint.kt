/*
 * Holds one hint entry that Gson reads from the report-issue configuration. The submission screen
 * passes its form_config on to the form view.
 */
package com.ixdenix.driver.ui.core.reportissue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportIssueHint : Serializable {
    @SerializedName("title")
    private val title: String? = null

    @SerializedName("title_bn")
    private val titleBn: String? = null

    @SerializedName("title_ne")
    private val titleNe: String? = null

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("key_type")
    private val keyType: String? = null

    /**
     * Typed as Any, so Gson keeps the nested JSON object as a map. serializeHints then turns that
     * map back into a JSONObject.
     */
    @SerializedName("form_config")
    val formConfig: Any? = null
}
