package com.ixdenix.pathaoconnect.domain.entity.history

import com.google.gson.annotations.SerializedName

/**
 * A picture message's payload in the chat history.
 */
data class Picture(@SerializedName("id") val id: String,
                   @SerializedName("image_url") val imageUrl: String,
                   @SerializedName("thumb_url") val thumbUrl: String)
