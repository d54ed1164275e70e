/*
 * A custom field of a support ticket, written by Gson as "id" and "value"; toString uses the same
 * names.
 */
package com.ixdenix.driver.pathaodesk

import com.google.gson.annotations.SerializedName

data class CustomValues(
    @SerializedName("id")
    val customId: Long,
    @SerializedName("value")
    val value: String,
) {
    override fun toString(): String {
        return "CustomValues(id=$customId, value=$value)"
    }
}
