/*
 * Gson-mapped key and value pair; ComposerMeta.getOptionValues reads only value.
 */
package com.ixdenix.driver.domain.entity.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class KeyValue : Serializable {
    @SerializedName("key")
    val key: String? = null

    @SerializedName("value")
    val value: String? = null
}
