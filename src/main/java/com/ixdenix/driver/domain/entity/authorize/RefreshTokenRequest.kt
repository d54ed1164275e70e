package com.ixdenix.driver.domain.entity.authorize

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so only Gson reads them when it serializes the request body.
 */
data class RefreshTokenRequest(
    @SerializedName("access_token") private val accessToken: String,
    @SerializedName("grant_type") private val grantType: String,
    @SerializedName("refresh_token") private val refreshToken: String,
)
