/*
 * Gson request body for a counter offer that carries the amount, order id and offer id. Equality,
 * hashing and toString all use these three fields.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these under the names amount, order_id and offer_id, so the field names themselves
 * never reach the JSON.
 */
class RentalCounterOfferRequest(
    @SerializedName("amount") private val amountInCent: Long,
    @SerializedName("order_id") private val orderId: String,
    @SerializedName("offer_id") private val offerId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalCounterOfferRequest) return false
        if (amountInCent != other.amountInCent) return false
        if (orderId != other.orderId) return false
        if (offerId != other.offerId) return false
        return true
    }

    override fun hashCode(): Int {
        // Combined with the 31-multiplier scheme, so for example an amount hash of 1 and id hashes
        // of 2 and 3 give (1*31+2)*31+3 = 1026.
        var result = amountInCent.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + offerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RentalCounterOfferRequest(" +
                "amountInCent=$amountInCent" +
                ", orderId=$orderId" +
                ", offerId=$offerId" +
                ")"
    }
}
