/*
 * Gson login body built from password, username and client_id, with an optional data payload.
 */
package com.ixdenix.driver.ui.auth.login.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.home.homemain.model.DewRequest

data class LoginRequest(
    @SerializedName("password") val password: String,
    @SerializedName("username") val username: String,
    @SerializedName("client_id") val clientId: String
) {
    /**
     * This property is declared in the class body, so equals, hashCode and copy ignore it. It
     * starts as null.
     */
    @SerializedName("data")
    var data: DewRequest? = null
}
