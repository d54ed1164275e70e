/*
 * Password-change request body that Gson serializes under the keys old_password, password and
 * lang.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.model

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @SerializedName("old_password") val oldPassword: String,
    @SerializedName("password") val password: String,
    @SerializedName("lang") val lang: String
)
