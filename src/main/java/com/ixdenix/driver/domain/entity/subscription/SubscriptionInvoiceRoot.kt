/*
 * Gson wrapper whose data key holds the invoice entity, or null.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionInvoiceRoot {
    @SerializedName("data" )
    val data : SubscriptionInvoiceEntity? = null
}
