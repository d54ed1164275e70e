/*
 * Parsed token refresh reply carrying a new access token, a new refresh token and a lifetime.
 */
package com.ixdenix.driver.domain.entity.authorize

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expire_ttl") val expireTtlInSecond: Long,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") private val tokenType: String,
) {
    /**
     * Prints every field, including the private tokenType and both tokens in full.
     */
    override fun toString(): String {
        return "RefreshTokenResponse(accessToken=$accessToken, expireTtlInSecond=$expireTtlInSecond, refreshToken=$refreshToken, tokenType=$tokenType)"
    }
}
