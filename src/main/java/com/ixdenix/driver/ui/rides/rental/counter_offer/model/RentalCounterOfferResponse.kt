/*
 * Gson model for the counter-offer reply, holding the nested message data, fare figures, discount
 * flag, ids and status. Only the offer id can be read from outside. Equality, hashing and toString
 * all cover all eight fields.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.model

import com.google.gson.annotations.SerializedName

class RentalCounterOfferResponse {
    @SerializedName("data")
    private var data: RentalCounterOfferData? = null

    @SerializedName("estimated_fare")
    private var estimatedFare: Int? = null

    @SerializedName("estimated_fare_with_promo")
    private var estimatedFareWithPromo: Int? = null

    @SerializedName("has_discount")
    private var hasDiscount: Boolean? = null

    @SerializedName("offer_id")
    private var offerId: String? = null

    @SerializedName("offered_fare")
    private var offeredFare: Int? = null

    @SerializedName("order_id")
    private var orderId: String? = null

    @SerializedName("status")
    private var status: Boolean? = null

    /**
     * The offer id is the only field readable from outside; it is null when the reply has no
     * offer_id.
     */
    fun getOfferId(): String? = offerId

    /**
     * The nested data is compared through RentalCounterOfferData.equals, so two replies with equal
     * messages count as equal there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalCounterOfferResponse) return false
        if (data != other.data) return false
        if (estimatedFare != other.estimatedFare) return false
        if (estimatedFareWithPromo != other.estimatedFareWithPromo) return false
        if (hasDiscount != other.hasDiscount) return false
        if (offerId != other.offerId) return false
        if (offeredFare != other.offeredFare) return false
        if (orderId != other.orderId) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        // A nullable Int adds its own value, or 0 when absent, so a fare of 0 and a missing fare
        // hash the same.
        result = 31 * result + (estimatedFare ?: 0)
        result = 31 * result + (estimatedFareWithPromo ?: 0)
        result = 31 * result + (hasDiscount?.hashCode() ?: 0)
        // Kotlin's hashCode extension on a nullable receiver returns 0 for null, so a missing
        // offer id adds 0 like the other nullable fields.
        result = 31 * result + offerId.hashCode()
        result = 31 * result + (offeredFare ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RentalCounterOfferResponse(" +
                "data=$data" +
                ", estimatedFare=$estimatedFare" +
                ", estimatedFareWithPromo=$estimatedFareWithPromo" +
                ", hasDiscount=$hasDiscount" +
                ", offerId=$offerId" +
                ", offeredFare=$offeredFare" +
                ", orderId=$orderId" +
                ", status=$status" +
                ")"
    }
}
