/*
 * Holds the meta_data block of a socket message as Gson maps it: an offer-cancel flag, an order id
 * and three timestamps, all nullable, so keys missing from the JSON stay null.
 */
package com.ixdenix.driver.utility.socket

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("is_offer_canceled")
    val offerCanceled: Boolean? = null,
    @SerializedName("order_id")
    private val orderId: String? = null,
    @SerializedName("server_time")
    val serverTime: Long? = null,
    @SerializedName("initiated_at")
    val initiatedAt: Long? = null,
    @SerializedName("will_be_charged_at")
    val willBeChargedAt: Long? = null
) {
    /**
     * The three timestamps print as serverTimeInSec, waitingTimerStartedInSec and
     * waitingTimerWillExpireInSec.
     */
    override fun toString(): String {
        return "MetaData(isOfferCanceled=" + offerCanceled + ", orderId=" + orderId + ", serverTimeInSec=" + serverTime + ", waitingTimerStartedInSec=" + initiatedAt + ", waitingTimerWillExpireInSec=" + willBeChargedAt + ")"
    }
}
