package com.ixdenix.pathaoconnect.domain.entity.savedmessages

import com.google.gson.annotations.SerializedName

/**
 * The body of a preset message create or update request.
 */
data class MessageEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("message") val message: String
)
