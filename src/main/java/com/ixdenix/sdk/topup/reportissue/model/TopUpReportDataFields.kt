/*
 * One custom-field entry as an id and a nullable value.
 */
package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName

data class TopUpReportDataFields(
    @SerializedName("id")
    val id: Long,

    @SerializedName("value")
    val value: String?,
)
