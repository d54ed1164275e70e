/*
 * The comment part of a support ticket; Gson writes the text as "body" and the visibility flag as
 * "public".
 */
package com.ixdenix.driver.pathaodesk

import com.google.gson.annotations.SerializedName

data class TicketComment(
    @SerializedName("body")
    val body: String?,
    @SerializedName("public")
    val isPublic: Boolean,
) {
    override fun toString(): String {
        return "TicketComment(commentBody=$body, public=$isPublic)"
    }
}
