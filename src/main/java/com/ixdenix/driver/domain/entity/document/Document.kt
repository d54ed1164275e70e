/*
 * Gson-mapped document with its options; getSelectedOption picks the option whose id equals
 * current, or default when current is empty.
 */
package com.ixdenix.driver.domain.entity.document

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Document : Serializable {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("current")
    val current: String? = null

    @SerializedName("default")
    val default: String? = null

    @SerializedName("required")
    val required = false

    @SerializedName("options")
    val options: List<DocumentOption>? = null

    @SerializedName("show_compliance_status")
    val showComplianceStatus = false

    @SerializedName("can_update")
    val canUpdate = false

    fun getSelectedOption(): DocumentOption? {
        // TextUtils.isEmpty treats null and "" alike, so current "" with default "b" selects the
        // option with id "b".
        val id = if (TextUtils.isEmpty(current)) default else current

        // Needs non-null options, chosen id and option ids; it returns the first match, or null
        // when none matches.
        for (option in options!!) {
            if (id!!.contentEquals(option.id!!)) {
                return option
            }
        }

        return null
    }
}
