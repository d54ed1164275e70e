/*
 * Models a rental offer that Gson maps from server JSON and that can be passed between Android
 * components through the Parcelable code generated by Parcelize. Private raw fields hold the
 * server values as sent. Public getters turn them into ready-to-use values: the waiting timeout
 * and the time left on the offer become milliseconds that never go below zero, and a missing
 * round-trip flag or return time becomes false or 0.
 */
package com.ixdenix.driver.domain.entity.rental

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.rideoffer.active.DriverOfferLimits
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from every constructor property, private ones included, so the
 * raw server values survive the round trip.
 */
@Parcelize
data class RentalOfferDetail(
    @SerializedName("pickup")
    val pickupAddress: RentalAddress,
    @SerializedName("dropoff")
    val dropOffAddress: RentalAddress,
    @SerializedName("driver_limits")
    val driverOfferLimits: DriverOfferLimits,
    @SerializedName("driver_waiting_timeout")
    private val waitingTimeoutInSec: Int?,
    @SerializedName("can_driver_offer")
    val canDriverOffer: Boolean,
    @SerializedName("ride_type")
    val rideType: Int,
    @SerializedName("offered_by")
    private val offeredBy: Int,
    @SerializedName("offer_amount")
    val offerAmountInCent: Long,
    @SerializedName("expires_at")
    private val expiresAtTimeInSec: Long,
    @SerializedName("server_time")
    private val serverTimeInSec: Long,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("offer_id")
    val offerId: String,
    @SerializedName("pickup_at")
    val pickupAtTimeInSec: Long,
    @SerializedName("additional_notes")
    val additionalNotes: String?,
    @SerializedName("rider")
    val rider: RentalRider?,
    @SerializedName("driver_recommended_fares")
    val driverRecommendedFares: ArrayList<Long>?,
    @SerializedName("directions")
    val directions: RentalDirection,
    @SerializedName("status")
    val offerStatus: String,
    @SerializedName("counter_offer_amount")
    val counterOfferAmountInCent: Long?,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("cancel_before")
    val cancelBeforeTimeInSec: Long,
    @SerializedName("is_round_trip")
    private val _isRoundTrip: Boolean?,
    @SerializedName("return_at")
    private val _returnAtTimeInSec: Long?
) : Parcelable {

    // Converts seconds to milliseconds, or returns 0 when the value is null or not positive; e.g.
    // 30 gives 30000 and -5 gives 0.
    fun getWaitingTimeoutMillis(): Long {
        return if (waitingTimeoutInSec != null && waitingTimeoutInSec > 0) {
            TimeUnit.SECONDS.toMillis(waitingTimeoutInSec.toLong())
        } else 0
    }

    /**
     * Calculate how much time is left to respond to the targeted offer made by server
     */
    val offerTimeRemainingMillis: Long
        get() {
            // Measures against the server's own clock rather than the device's; e.g. expires 1000
            // and server 970 give 30000. The result is fixed by the parsed values and does not
            // shrink as time passes.
            val remaining = (expiresAtTimeInSec - serverTimeInSec) * 1000
            // An expiry at or before the server time yields 0 instead of a negative value.
            return if (remaining > 0) remaining else 0
        }

    // Nullable backing fields cover an absent key, so callers get false or 0 instead of null.
    val isRoundTrip: Boolean get() = _isRoundTrip ?: false
    val returnAtTimeInSec: Long get() = _returnAtTimeInSec ?: 0
}
