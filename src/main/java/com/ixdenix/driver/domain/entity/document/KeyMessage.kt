/*
 * Pairs an error key with its list of messages, as carried by DocumentImageUploadError.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class KeyMessage : Serializable {
    @SerializedName("key")
    val key: String? = null

    @SerializedName("messages")
    val messages: ArrayList<String>? = null
}
