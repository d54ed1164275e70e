/*
 * Error message that Gson reads from the key message or error.
 */
package com.ixdenix.sdk.topup.data.model.api

import com.google.gson.annotations.SerializedName

data class RequestError(
        @field:SerializedName("message", alternate = ["error"]) val message: String? = null
)
