/*
 * A Parcelable OTP reply that Gson fills from the message, retry_after and token keys, so
 * ForgotPasswordActivity can carry it as an intent extra.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("retry_after")
    val retryAfter: Int,
    @SerializedName("token")
    val token: String
) : Parcelable
