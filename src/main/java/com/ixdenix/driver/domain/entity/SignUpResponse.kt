/*
 * Sign-up reply with a mesage text and a success flag, both private without getters.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("mesage")
    private var mesage: String,
    @SerializedName("success")
    private var success: Boolean
)
