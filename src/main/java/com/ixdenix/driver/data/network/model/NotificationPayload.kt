/*
 * Wraps the optional push_meta block carried in a notification payload.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotificationPayload : Serializable {

    @SerializedName("push_meta")
    val pushMeta: PushMeta? = null
}
