/*
 * Parsed from JSON, keeping the message string in a private field.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class ConfirmDuePaymentEntity {

    @SerializedName("message")
    private val message: String? = null
}
