/*
 * Gson model of a token reply: access and refresh tokens, token type, and the expire_ttl lifetime.
 */
package com.ixdenix.driver.ui.auth.login.model

import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expire_ttl") val expireTtlInSecond: Long
)
