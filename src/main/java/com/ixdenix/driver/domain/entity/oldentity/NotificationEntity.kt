/*
 * Mutable, Serializable holder for one notification, every field nullable and null until set; with
 * no SerializedName annotations, any Gson mapping uses the property names as they stand.
 */
package com.ixdenix.driver.domain.entity.oldentity

import com.ixdenix.driver.data.network.model.PushMeta
import com.ixdenix.driver.service.notification.entities.ChatPushMeta

import java.io.Serializable

class NotificationEntity : Serializable {
    var title: String? = null
    var message: String? = null
    var imageUrl: String? = null
    var actionUrl: String? = null
    var orderId: String? = null
    var read: Boolean? = null
    var createdAt: Long? = null
    var readAt: Long? = null
    var expiresAt: Long? = null
    var pushMeta:PushMeta? = null
    var chatPushMeta:ChatPushMeta? = null
}
