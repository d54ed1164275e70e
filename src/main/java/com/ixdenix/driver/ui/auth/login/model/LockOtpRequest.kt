/*
 * Gson request body that sends number, type and lang under those keys.
 */
package com.ixdenix.driver.ui.auth.login.model

import com.google.gson.annotations.SerializedName

data class LockOtpRequest(
    @SerializedName("number") val number: String,
    @SerializedName("type") val type: String,
    @SerializedName("lang") val lang: String,
)
