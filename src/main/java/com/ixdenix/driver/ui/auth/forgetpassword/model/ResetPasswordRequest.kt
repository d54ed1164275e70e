/*
 * Carries a password together with code, number, token and lang, each serialized by Gson under the
 * key given in its SerializedName.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("code")
    val code: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("lang")
    val lang: String,
)
