/*
 * Gson fills the private message property from the JSON "message" field.
 */
package com.ixdenix.driver.service.notification

import com.google.gson.annotations.SerializedName

class AcknowledgementResponse {
    @SerializedName("message")
    private val message: String? = null
}
