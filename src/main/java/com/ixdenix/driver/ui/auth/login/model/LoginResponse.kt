package com.ixdenix.driver.ui.auth.login.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token") val token: AccessToken,
    @SerializedName("user") val user: User,
    @SerializedName("data") val data: Data,
) {
    data class Data(
        @SerializedName("should_show_verification_modal") val shouldShowVerificationModal: Boolean,
        @SerializedName("verification_status") val verificationStatus: Int,
    )
}
