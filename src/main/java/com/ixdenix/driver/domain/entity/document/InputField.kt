/*
 * Gson-mapped input field: type is compared with InputType constants, rules holds Rule checks and
 * meta holds composers; absent required or editable keys stay false.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InputField : Serializable {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("required")
    val required = false

    @SerializedName("editable")
    val editable = false

    @SerializedName("type")
    val type: String? = null

    @SerializedName("value")
    val value: String? = null

    @SerializedName("meta")
    val meta: DocumentMeta? = null

    @SerializedName("rules")
    val rules: List<Rule>? = null
}
