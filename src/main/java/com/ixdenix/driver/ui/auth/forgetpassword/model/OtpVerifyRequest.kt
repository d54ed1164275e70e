/*
 * A Gson request body with code, number, token and lang. As a data class, its equality compares
 * all four fields.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.model

import com.google.gson.annotations.SerializedName

data class OtpVerifyRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("lang")
    val lang: String,
)
