/*
 * Gson-mapped saved preset message whose viewType is always CONTENT_VIEW, which sets it apart from
 * suggestion items; its message text stays mutable.
 */
package com.ixdenix.pathaoconnect.domain.entity.savedmessages

import com.google.gson.annotations.SerializedName

data class PresetMessageItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("message") var message: String,
    @SerializedName("user_id") private val userId: Int = 0
) : PresetMessageViewType() {
    override val viewType: Int
        get() = CONTENT_VIEW
}
