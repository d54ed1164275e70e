/*
 * Gson model of one text message from the socket: its type, id, prompt action, message text and
 * nested meta_data, each null when its key is missing.
 */
package com.ixdenix.driver.utility.socket

import com.google.gson.annotations.SerializedName

data class SocketEntity(
        @SerializedName("type")
        private val type: String? = null,
        @SerializedName("id")
        private val id: String? = null,
        @SerializedName("prompt_action")
        val promptAction: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("meta_data")
        val metaData: MetaData? = null
)

{
    /**
     * Prints the private type and id as well, so debug logs show them even though callers cannot
     * read them.
     */
    override fun toString(): String {
        return "SocketEntity(type=" + type + ", id=" + id + ", promptAction=" + promptAction + ", message=" + message + ", metaData=" + metaData + ")"
    }
}
