package com.ixdenix.driver.ui.auth.forgetpassword.model

import com.google.gson.annotations.SerializedName

data class OtpVerifyResponse(
    @SerializedName("token")
    val token: String,
)
