/*
 * Gson model holding the message string of a counter-offer reply, with value-based equality on
 * that one field.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.model

import com.google.gson.annotations.SerializedName

class RentalCounterOfferData {
    @SerializedName("message")
    private var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalCounterOfferData) return false
        if (message != other.message) return false
        return true
    }

    /**
     * A null message hashes to 0, which keeps hashCode consistent with equals when both messages
     * are null.
     */
    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RentalCounterOfferData(" +
                "message=$message" +
                ")"
    }
}
