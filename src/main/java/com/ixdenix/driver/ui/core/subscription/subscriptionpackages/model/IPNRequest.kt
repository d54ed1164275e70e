/*
 * Gson body for an IPN submission, serialized as invoice_id and status.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model

import com.google.gson.annotations.SerializedName

class IPNRequest {
    @SerializedName("invoice_id")
    var invoiceId: String? = null

    @SerializedName("status")
    var status: String? = null
}
