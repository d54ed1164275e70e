/*
 * Describes one notification with localized title and body, type, creation time, seen flag and an
 * optional payload.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotificationObject : Serializable {

    @SerializedName("title")
    private val title: LocalizedData? = null

    @SerializedName("body")
    val body: LocalizedData? = null

    @SerializedName("notification_type")
    val notificationType: String? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("seen")
    val isSeen: Boolean = false

    @SerializedName("payload")
    val payload: NotificationPayload? = null

    /**
     * True only when the payload, its push meta and its action URL are all present and the URL is
     * non-empty.
     */
    val hasPushMeta: Boolean
        get() = !payload?.pushMeta?.actionUrl.isNullOrEmpty()
}
