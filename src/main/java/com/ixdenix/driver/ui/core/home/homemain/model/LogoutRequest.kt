/*
 * Gson logout body with an optional UUID and wallet string.
 */
package com.ixdenix.driver.ui.core.home.homemain.model

import com.google.gson.annotations.SerializedName

class LogoutRequest {
    @SerializedName("UUID")
    var uuid: String? = null

    @SerializedName("wallet")
    var wallet: String? = null
}
