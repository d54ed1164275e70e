/*
 * Holds the metadata of a push payload, which Gson reads from snake_case keys, and it is
 * Serializable so it can travel between Android components. pushId has no annotation, so Gson
 * matches it by its field name.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.magicrequest.entity.RideMagic
import java.io.Serializable

class PushMeta : Serializable {

    @SerializedName("action_url")
    val actionUrl: String? = null

    @SerializedName("image_url")
    val imageUrl: String? = null

    @SerializedName("show_inapp")
    val showInapp: Boolean = false

    @SerializedName("tracking_id")
    val trackingId: String? = null

    @SerializedName("order_details")
    val orderDetails: RideMagic? = null

    @SerializedName("order_id")
    val orderId: String? = null

    @SerializedName("keep_silent")
    val keepSilent: Boolean? = null

    @SerializedName("offer_accepted")
    val offerAccepted: Boolean? = null

    var pushId: String? = null

    /**
     * keepSilent and offerAccepted are nullable, so these checks read an absent or null key as
     * false.
     */
    fun isOfferAccepted(): Boolean {
        return offerAccepted ?: false
    }

    fun isKeepSilent(): Boolean {
        return keepSilent ?: false
    }
}
