/*
 * Hint entry with a title in three language variants. The raw form_config value is kept untyped,
 * so Gson fills it with generic maps, lists or primitives.
 */
package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopUpReportHint(
    @SerializedName("title")
    var title: String,

    @SerializedName("title_bn")
    var titleBn: String,

    @SerializedName("title_ne")
    var titleNe: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("key_type")
    var key_type: String,

    @SerializedName("form_config")
    var formConfig: Any,
) : Serializable
