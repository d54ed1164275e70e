/*
 * Ride-end summary parsed from JSON by Gson and passed between Android components as a Parcelable,
 * with nullable nested fare, pickup fee, cancellation fee, offer text and waiting fee parts. Gson
 * skips the four @Transient fields, so JSON never fills them.
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideEndInfo(
    @SerializedName("ride_id")
    val rideId: String,

    @SerializedName("hash_id")
    val hashedId: String,

    @SerializedName("is_paid")
    val isPaid: Int,

    @SerializedName("payment_type")
    val paymentType: Int,

    @SerializedName("seen_with_promo_applied")
    val seenWithPromoApplied: Boolean,

    @SerializedName("fare_details")
    val fareDetails: FareDetails?,

    @SerializedName("ldp_fee")
    val longDistancePickupFee: LongDistancePickupFee?,

    @SerializedName("cancellation_fee_info")
    val cancellationFeeInfo: CancellationFeeInfo?,

    @SerializedName("dp_offer_text")
    val dpOfferText: DpOfferText?,

    @SerializedName("waiting_fee_info")
    val waitingFeeInfo: WaitingFeeInfo?,

    @Transient
    val cityId: Int,

    @Transient
    val rideType: Int,

    @Transient
    val pickupLatitude: Double,

    @Transient
    val pickupLongitude: Double,
): Parcelable {
    /**
     * Only the value 1 counts as paid; 0, 2 or any other code reads as unpaid.
     */
    fun hasBeenPaid(): Boolean {
        return isPaid == 1
    }

    /**
     * A missing waitingFeeInfo yields 0 cents instead of null.
     */
    fun getWaitingFeeAmount(): Long {
        return waitingFeeInfo?.waitingFeeInCent ?: 0L
    }
}
