/*
 * Gson-mapped response wrapping a single DocumentOption under the "data" key.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentOptionResponse : Serializable {
    @SerializedName("data")
    val data: DocumentOption? = null
}
