/*
 * Request body that confirms a deletion, serialized by Gson as "code" (the numeric OTP) and
 * "token" (the token from AccountDeleteInfo).
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.model

import com.google.gson.annotations.SerializedName

class DeleteAccount(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("token")
    private val otpRequestToken: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeleteAccount) return false

        if (code != other.code) return false
        if (otpRequestToken != other.otpRequestToken) return false

        return true
    }

    /**
     * For example, code 5 with a token hash of 1 gives 31 × 5 + 1 = 156.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + otpRequestToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteAccount(code=$code, otpRequestToken=$otpRequestToken)"
    }


}
