/*
 * Exception that carries a Gson-mapped errors list of KeyMessage entries, one per key.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentImageUploadError : Exception(), Serializable {
    @SerializedName("errors")
    val errors: ArrayList<KeyMessage>? = null
}
