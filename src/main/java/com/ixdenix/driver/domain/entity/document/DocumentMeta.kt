/*
 * Gson-mapped document meta holding the list of Composer entries.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentMeta : Serializable {
    @SerializedName("composers")
    val composers: List<Composer>? = null
}
