/*
 * Gson model holding the invoice_id string, which is null when absent.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionInvoiceEntity {
    @SerializedName("invoice_id")
    val invoiceId : String? = null
}
