/*
 * A request body that carries an OTP code and token with username, client_id and lang, each
 * serialized by Gson under its SerializedName key.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.model

import com.google.gson.annotations.SerializedName

data class OtpVerifiedLoginRequest(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("lang")
    val lang: String,
)
