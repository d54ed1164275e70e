/*
 * Parcelable server reply to a deletion request, mapped by Gson from "token" and "retry_after".
 * Its token is sent back with the OTP to confirm the deletion.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AccountDeleteInfo(
    @SerializedName("token")
    val token: String,
    @SerializedName("retry_after")
    val retryAfterInSec: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccountDeleteInfo) return false

        if (token != other.token) return false
        if (retryAfterInSec != other.retryAfterInSec) return false

        return true
    }

    /**
     * Matches equals by combining both fields as 31 × token hash + retryAfterInSec, so token hash
     * 2 with 60 seconds gives 122.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + retryAfterInSec
        return result
    }

    override fun toString(): String {
        return "AccountDeleteInfo(token=$token, retryAfterInSec=$retryAfterInSec)"
    }

}
