/*
 * Request body with the keys UUID, token and type, used to register a push token. Only uuid may be
 * null.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

data class RegisterFcmToken(
    @SerializedName("UUID")
    val uuid: String?,
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: String
)
