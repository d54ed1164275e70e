/*
 * Describes one due payment with order id, tracking id, profile picture and customer amount;
 * customerPays stays 0.0 when its key is absent.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DuePaymentData : Serializable {

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("profile_pic")
    var profilePic: String? = null

    @SerializedName("customer_pays")
    var customerPays: Double = 0.0

    @SerializedName("tracking_id")
    var trackingId: String? = null
}
