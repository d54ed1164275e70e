/*
 * Parcelable rental offer parsed from JSON, with pickup and drop-off addresses, amounts in cents
 * and times in seconds. Fields that need conversion or a default are private and read through
 * accessors: the waiting timeout becomes milliseconds, expiry becomes a remaining duration
 * measured against the server's own clock, and the nullable round-trip fields fall back to false
 * and 0.
 */
package com.ixdenix.driver.domain.entity.rental

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
data class RentalOffer(
    @SerializedName("pickup") val pickupAddress: RentalAddress,
    @SerializedName("dropoff") val dropOffAddress: RentalAddress,
    @SerializedName("driver_waiting_timeout") private val waitingTimeoutInSec: Int?,
    @SerializedName("can_driver_offer") val canDriverOffer: Boolean,
    @SerializedName("offer_amount") val offerAmountInCent: Long,
    @SerializedName("expires_at") private val expiresAtTimeInSec: Long,
    @SerializedName("server_time") private val serverTimeInSec: Long,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("offer_id") val offerId: String,
    @SerializedName("pickup_at") val pickupAtTimeInSec: Long,
    @SerializedName("counter_offer_amount") val counterOfferAmountInCent: Long?,
    @SerializedName("order_status") val orderStatus: String?,
    @SerializedName("is_round_trip") private val _isRoundTrip: Boolean?,
    @SerializedName("return_at") private val _returnAtTimeInSec: Long?,
) : Parcelable {

    // Waiting timeout in milliseconds, or 0 when not set or not positive.
    fun getWaitingTimeout(): Long {
        // A null, zero or negative value gives 0; for example 30 seconds becomes 30000.
        return if (waitingTimeoutInSec != null && waitingTimeoutInSec > 0) {
            TimeUnit.SECONDS.toMillis(waitingTimeoutInSec.toLong())
        } else 0L
    }

    // Remaining time until expiry in milliseconds, never negative.
    fun getExpiresInMillis(): Long {
        // Both values come from the server, so the device clock plays no part; expires 1000 and
        // server 970 give 30000, and a past expiry clamps to 0.
        val millis = (expiresAtTimeInSec - serverTimeInSec) * 1000
        return if (millis > 0L) millis else 0L
    }

    fun isRoundTrip(): Boolean {
        // A missing is_round_trip value counts as not a round trip.
        return _isRoundTrip ?: false
    }

    /**
     * 0 stands for an absent return time.
     */
    fun returnAt(): Long = _returnAtTimeInSec ?: 0L
}
