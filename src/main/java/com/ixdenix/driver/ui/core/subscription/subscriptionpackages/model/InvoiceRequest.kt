/*
 * Gson body naming the package to invoice, serialized as package_id.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model

import com.google.gson.annotations.SerializedName

class InvoiceRequest {
    @SerializedName("package_id")
    var packageId: String? = null
}
