/*
 * Holds one ride offer as Gson parses it from JSON, plus the time math and route list that callers
 * need. Callers must pass the local receipt time to setReceivedAt before reading remainingTime,
 * which combines the server's expiry, given in seconds, with the local clock.
 * buildRideDestinations turns the pickup, any stops and the dropoff into an ordered list of
 * RideDestination objects.
 */
package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.ride.RideDestination
import java.io.Serializable
import java.util.concurrent.TimeUnit

data class RideOffer constructor(
    @SerializedName("can_driver_offer") private val canDriverOffer: Boolean,
    @SerializedName("counter_offer_recommended_fares") val counterOfferRecommendedFares: List<Long>?,
    @SerializedName("driver_limits") val driverLimits: DriverOfferLimits,
    @SerializedName("dropoff") private val dropoff: Address,
    @SerializedName("expires_at") private val expiresAt: Long,
    @SerializedName("is_intercity_trip") private val intercityTrip: Boolean,
    @SerializedName("offer_amount") val offerAmount: Long,
    @SerializedName("offer_id") val offerId: String,
    @SerializedName("pickup") private val pickup: Address,
    @SerializedName("pickup_eta") val pickupEta: PickupEta,
    @SerializedName("ride_id") val rideId: String,
    @SerializedName("stoppage")
    private val stoppage: List<Stoppage>?,
    @SerializedName("counter_offer_amount") val counterOfferAmount: Long?,
    @SerializedName("server_time") private val serverTime: Long,
    @SerializedName("driver_waiting_timeout") private val driverWaitingTimeout: Int,
    @SerializedName("pickup_fee") private val pickupFee: Long?,
    @SerializedName("service_name") val serviceName: String?,
    @SerializedName("substitute_service_name") val substituteServiceName: String?,
    @SerializedName("offer_amount_state") private val offerAmountState: Int?,
    /** The trip the driver is on while this offer is open, if any. */
    @SerializedName("active_trip") val activeTrip: String? = null
) : Serializable {

    /**
     * Local epoch millis when the offer arrived; stays 0 until setReceivedAt runs.
     */
    private var receivedAt: Long = 0

    fun getDriverWaitingTimeout(): Long {
        // The timeout arrives as whole seconds, so 45 becomes 45000 ms.
        return TimeUnit.SECONDS.toMillis(driverWaitingTimeout.toLong())
    }

    fun getPickupFee(): Long {
        // A missing pickup fee reads as 0.
        return pickupFee ?: 0L
    }

    /**
     * Milliseconds left: the server-side lifetime minus the local time since receipt. With
     * expiresAt 1030, serverTime 1000 and 4000 ms since receivedAt, this gives 30000 - 4000 =
     * 26000. The value goes negative once the offer expires, and it is far below zero while
     * receivedAt is still 0.
     */
    val remainingTime: Long
        get() = (expiresAt - serverTime) * 1000 - (System.currentTimeMillis() - receivedAt)

    fun setReceivedAt(receivedAt: Long) {
        this.receivedAt = receivedAt
    }

    fun isCanDriverOffer(): Boolean {
        return canDriverOffer
    }

    fun isIntercityTrip(): Boolean {
        return intercityTrip
    }

    fun isOfferAmountStateOne(): Boolean {
        // A null state gives false, as does any value other than 1.
        return offerAmountState == 1
    }


    /**
     * Adds the pickup, then each stop in order, then the dropoff. The pickup and dropoff get 0.0
     * coordinates and index -1, with the values 1 and 3. Stops keep their own coordinates and get
     * the value 2 and indexes 1, 2 and so on. Two stops give four entries, and a null stoppage
     * gives only two.
     */
    fun buildRideDestinations(): ArrayList<RideDestination> {
        val destinations: ArrayList<RideDestination> = ArrayList<RideDestination>()
        val pickup = RideDestination(
            0.0,
            0.0,
            this.pickup.long,
            1,
            false,
            -1
        )
        pickup.detailedAddress = this.pickup.short
        destinations.add(pickup)
        var i = 1
        if (stoppage != null) for (stoppage: Stoppage in stoppage) {
            val stopPoint = RideDestination(
                stoppage.latitude,
                stoppage.longitude,
                stoppage.address,
                2,
                false,
                i++
            )
            stopPoint.detailedAddress = stoppage.shortAddress
            destinations.add(stopPoint)
        }
        val dropoff = RideDestination(
            0.0,
            0.0,
            this.dropoff.long,
            3,
            false,
            -1
        )
        dropoff.detailedAddress = this.dropoff.short
        destinations.add(dropoff)
        return destinations
    }

    /**
     * Prints every constructor field except activeTrip, and leaves out receivedAt.
     */
    override fun toString(): String {
        return "RideOffer(canDriverOffer=$canDriverOffer, counterOfferRecommendedFares=$counterOfferRecommendedFares, driverOfferLimits=$driverLimits, dropoffAddress=$dropoff, expiresAt=$expiresAt, isIntercityTrip=$intercityTrip, offerAmountInCent=$offerAmount, offerId=$offerId, pickupAddress=$pickup, pickupEta=$pickupEta, rideId=$rideId, stoppage=$stoppage, counterOfferAmountInCent=$counterOfferAmount, serverTimeInSecond=$serverTime, driverWaitingTimeoutInSeconds=$driverWaitingTimeout, _pickupFeeInCent=$pickupFee, serviceName=$serviceName, substituteVehicleName=$substituteServiceName, _offerAmountState=$offerAmountState)"
    }
}
