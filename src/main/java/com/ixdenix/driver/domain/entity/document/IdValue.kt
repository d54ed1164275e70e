/*
 * Id and value pair sent inside FieldsData, where identity rests on id alone.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IdValue(@SerializedName("id") val id: String) : Serializable {
    @SerializedName("value")
    var value: String? = null

    /**
     * Transient, so neither Java serialization nor Gson's default settings write the label.
     */
    @Transient
    var label: String? = null

    /**
     * Compares only id, so entries with the same id but different values are equal and collide in
     * sets; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdValue) return false

        val idValue: IdValue = other

        if (id != idValue.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "IdValue(id=$id)"
    }
}
