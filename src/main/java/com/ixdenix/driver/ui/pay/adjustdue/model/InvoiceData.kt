/*
 * Gson-mapped invoice payload with a nullable invoice_id string.
 */
package com.ixdenix.driver.ui.pay.adjustdue.model

import com.google.gson.annotations.SerializedName

class InvoiceData {
    @SerializedName("invoice_id")
    val invoiceId: String? = null
}
