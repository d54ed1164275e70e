/*
 * Gson-mapped response wrapping the list of Document entries under "data".
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentListResponse : Serializable {
    @SerializedName("data")
    val data: ArrayList<Document>? = null
}
