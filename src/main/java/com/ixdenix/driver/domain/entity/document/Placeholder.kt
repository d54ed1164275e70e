/*
 * Gson-mapped placeholder of a document option, holding only a url.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Placeholder : Serializable {
    @SerializedName("url")
    val url: String? = null
}
