/*
 * Gson-mapped option of a document with compliance, guidelines, a placeholder and input fields;
 * both helpers scan fields for the first InputType.expiry entry.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentOption : Serializable {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("compliance")
    val compliance: DocCompliance? = null

    @SerializedName("guidelines")
    val guidelines: Array<String>? = null

    @SerializedName("placeholder")
    val placeholder: Placeholder? = null

    @SerializedName("fields")
    val fields: List<InputField>? = null

    /**
     * An expiry field whose value is null also yields null here, so hasExpiryField is what tells
     * that case apart from no expiry field.
     */
    val expiryValue: String?
        get() {
            for (field in fields!!) {
                if (InputType.expiry == field.type) {
                    return field.value
                }
            }

            return null
        }

    fun hasExpiryField(): Boolean {
        // Requires fields to be non-null; an empty list returns false.
        for (field in fields!!) {
            if (InputType.expiry == field.type) {
                return true
            }
        }

        return false
    }
}
