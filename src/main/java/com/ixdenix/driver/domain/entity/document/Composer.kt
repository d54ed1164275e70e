/*
 * Gson-mapped composer entry: a name and type string, a list of Rule checks, and a ComposerMeta
 * with options and a formatter.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Composer : Serializable {
    @SerializedName("meta")
    val meta: ComposerMeta? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("rules")
    val rules: List<Rule>? = null
}
