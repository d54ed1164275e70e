/*
 * Holds the payment currency, its display symbol and an integer payment type, all read from JSON.
 */
package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("symbol")
    val symbol: String,
    @SerializedName("type")
    val type: Int
)
