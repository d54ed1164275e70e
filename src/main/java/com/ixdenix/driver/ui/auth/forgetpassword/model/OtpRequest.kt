package com.ixdenix.driver.ui.auth.forgetpassword.model

import com.google.gson.annotations.SerializedName

data class OtpRequest(
    @SerializedName("number")
    val number: String,
    @SerializedName("lang")
    val lang: String,
)
