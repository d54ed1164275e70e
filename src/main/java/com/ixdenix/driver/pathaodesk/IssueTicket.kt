/*
 * The support ticket that IxdenixSupportDeskImpl serializes with Gson, under the SerializedName
 * keys. With Gson's default settings, a null subject, tags or customFields is left out of the
 * JSON.
 */
package com.ixdenix.driver.pathaodesk

import com.google.gson.annotations.SerializedName

data class IssueTicket(
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("comment")
    val comment: TicketComment,
    @SerializedName("tags")
    val tags: ArrayList<String>?,
    @SerializedName("customFields")
    val customFields: List<CustomValues>?,
) {
    override fun toString(): String {
        return "IssueTicket(subject=$subject, comment=$comment, tag=$tags, customFields=$customFields)"
    }
}
