/*
 * Gson request body carrying the payment amount and a currency code.
 */
package com.ixdenix.driver.ui.pay.adjustdue.model

import com.google.gson.annotations.SerializedName

class GenerateInvoice(@SerializedName("amount") private var amount: Long, @SerializedName("currency") private var currency: String)
