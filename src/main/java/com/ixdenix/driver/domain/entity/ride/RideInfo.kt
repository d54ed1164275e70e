/*
 * Holds one ride as the server sends it, with Gson mapping JSON keys to fields and Parcelize
 * letting the object pass between Android components. The getters below derive display state from
 * these fields. Null bonus amounts read as zero. Whether destinations, price or dynamic pickup
 * show is decided by checking the current status against server-sent status lists. The route is
 * rebuilt as RideDestination lists on each read.
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property, the private underscore ones included. The
 * computed properties below are not stored and are recomputed after unparceling.
 */
@Parcelize
data class RideInfo(
    @SerializedName("ride_id") val rideId: String,
    @SerializedName("hashed_id") val hashedId: String,
    @SerializedName("uuid") val uUID: String,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("rider") val rider: Rider,
    @SerializedName("ride_type") var rideType: Int,
    @SerializedName("status") var status: String,
    @SerializedName("is_paid") var isPaid: Int,
    @SerializedName("assigned_at") val assignedAtInUnix: Long,
    @SerializedName("payment_type") var paymentType: Int?,
    @SerializedName("estimated_fare_cent") var estimatedFareCent: Long,
    @SerializedName("pickup_bonus") private var _pickupBonusInCent: Long?,
    @SerializedName("fare_details") var fareDetails: FareDetails? = null,
    @SerializedName("dropoff_address") val dropOffAddress: String,
    @SerializedName("estimated_dropoff_latitude") val estimatedDropOffLatitude: Double,
    @SerializedName("estimated_dropoff_longitude") val estimatedDropOffLongitude: Double,
    @SerializedName("estimated_pickup_latitude") val estimatedPickupLatitude: Double,
    @SerializedName("estimated_pickup_longitude") val estimatedPickupLongitude: Double,
    @SerializedName("estimated_ride_distance") var estimatedRideDistance: String?,
    @SerializedName("pickup_address") var pickupAddress: String,
    @SerializedName("bonus_cent") private var _bonusCent: Long?,
    @SerializedName("waiting_time") var waitingTimeInSecond: Long,
    @SerializedName("server_time") var serverTimeInUnix: Long,
    @SerializedName("is_show_user_profile") val showUserProfile: Boolean,
    @SerializedName("dp_offer_text") var dpOfferText: DpOfferText?,
    @SerializedName("is_active") var isActive: Boolean,
    @SerializedName("is_inter_city_trip") val isInterCityTrip: Boolean?,
    @SerializedName("is_offer_model") private val isOfferModel: Boolean?,
    @SerializedName("offer") private val offerData: OfferData?,
    @SerializedName("stoppage") val stoppages: List<RideStoppage>?,
    @SerializedName("show_destination_statuses")
    private val showDestinationStatuses: ArrayList<String>?,
    @SerializedName("show_price_statuses")
    private val showPriceStatuses: ArrayList<String>?,
    @SerializedName("seen_with_promo_applied")val seenWithPromoApplied:Boolean,
    @SerializedName("show_dynamic_pick_up_statuses")
    private val showDynamicPickupStatus: ArrayList<String>?,
    @SerializedName("pickup_short_address") val pickupShortAddress: String?,
    @SerializedName("dropoff_short_address") val dropoffShortAddress: String?,
    @SerializedName("ldp_fee") val longDistancePickupFee: LongDistancePickupFee?,
    @SerializedName("cancellation_fee_info") val cancellationFeeInfo: CancellationFeeInfo?,
    @SerializedName("waiting_fee_info") private var _waitingFeeInfo: WaitingFeeInfo?,
    @SerializedName("substitute_service_name") val substituteVehicleName: String?

    ) : Parcelable {

    // Reads a null pickup bonus as 0, so callers and getShouldShowDynamicPickup can compare it
    // without a null check.
    val pickupBonus: Long
        get() = _pickupBonusInCent ?: 0

    // Like pickupBonus, a missing bonus_cent becomes 0 rather than null.
    val bonusCent: Long
        get() = _bonusCent ?: 0

    // Stamps the current server time onto the fee info before handing it out.
    var waitingFeeInfo: WaitingFeeInfo?
        get() {
            // The held WaitingFeeInfo object itself is changed on every read, taking whatever
            // serverTimeInUnix holds at that moment. A later change to serverTimeInUnix shows up
            // only on the next read.
            _waitingFeeInfo?.serverTimeInSec = serverTimeInUnix
            return _waitingFeeInfo
        }
        set(value) {
            this._waitingFeeInfo = value
        }

    // The match is exact string equality against status. A null list gives false, and so does a
    // status missing from the list.
    fun getShouldShowDestinations(): Boolean {
        return showDestinationStatuses?.contains(status) ?: false
    }

    fun getShouldShowPrice(): Boolean {
        return showPriceStatuses?.contains(status) ?: false
    }

    fun getShouldShowDynamicPickup(): Boolean {
        // Elvis binds tighter than &&, so this reads as (listed ?: false) && pickupBonus != 0L.
        // For example, a listed status with a null bonus gives true && false, which is false.
        return showDynamicPickupStatus?.contains(status) ?: false && pickupBonus != 0L
    }

    val isAcceptedOfferModel: Boolean
        get() {
            // All three conditions must hold: the offer-model flag is true (null counts as false),
            // status is exactly "ACCEPTED", and offerData.offerBy equals 2. A null offerData fails
            // the last check.
            return (isOfferModel ?: false) && (status == "ACCEPTED" && (offerData?.offerBy == 2))
        }

    // Builds a fresh list on each call, so edits to the returned list do not reach this ride. The
    // order is pickup (type 1), each stoppage (type 2), then drop-off (type 3). Pickup and
    // drop-off use stoppageNumber -1.
    val destinations: ArrayList<RideDestination>
        get() {
            val destinationList = ArrayList<RideDestination>()
            destinationList.add(
                RideDestination(
                    lat = estimatedPickupLatitude,
                    lon = estimatedPickupLongitude,
                    addressName = pickupAddress,
                    addressType = 1,
                    isEdited = false,
                    stoppageNumber = -1
                ).apply {
                    detailedAddress = pickupShortAddress
                })
            // Stop numbers come from list position, counting from 1, not from stoppage.sequence.
            // Two stoppages give four entries, numbered -1, 1, 2, -1.
            var index = 0
            stoppages?.forEach { stoppage ->
                destinationList.add(
                    element = RideDestination(
                        lat = stoppage.latitude,
                        lon = stoppage.longitude,
                        addressName = stoppage.address,
                        addressType = 2,
                        isEdited = stoppage.isEdited,
                        stoppageNumber = ++index
                    ).apply { detailedAddress = stoppage.shortAddress })
            }
            destinationList.add(
                RideDestination(
                    lat = estimatedDropOffLatitude,
                    lon = estimatedDropOffLongitude,
                    addressName = dropOffAddress,
                    addressType = 3,
                    isEdited = false,
                    stoppageNumber = -1
                ).apply {
                    detailedAddress = dropoffShortAddress
                })
            return destinationList
        }

    /** True when the ride has stops between pickup and drop-off. */
    val hasStoppages: Boolean
        get() = !stoppages.isNullOrEmpty()

    /** A ride with stops; its destination list runs through them (see destinations). */
    val isMultiStop: Boolean
        get() = hasStoppages

    // Holds only the pickup entry, built the same way as the first element of destinations.
    val pickupDestinations: ArrayList<RideDestination>
        get() {
            val destinationList = ArrayList<RideDestination>()
            destinationList.add(
                RideDestination(
                    lat = estimatedPickupLatitude,
                    lon = estimatedPickupLongitude,
                    addressName = pickupAddress,
                    addressType = 1,
                    isEdited = false,
                    stoppageNumber = -1
                ).apply {
                    detailedAddress = pickupShortAddress
                })
            return destinationList
        }
    // Holds only the drop-off entry, matching the last element of destinations.
    val dropoffDestinations: ArrayList<RideDestination>
        get() {
            val destinationList = ArrayList<RideDestination>()
            destinationList.add(
                RideDestination(
                    lat = estimatedDropOffLatitude,
                    lon = estimatedDropOffLongitude,
                    addressName = dropOffAddress,
                    addressType = 3,
                    isEdited = false,
                    stoppageNumber = -1
                ).apply {
                    detailedAddress = dropoffShortAddress
                })
            return destinationList
        }

    // Returns the first stoppage in list order that is not yet reached. It is null when stoppages
    // is null or empty, or when every stop is reached.
    val pendingStoppage: RideStoppage?
        get() = stoppages?.find { !it.isReached }

    // Unlike destinations, this numbers the stop with the stoppage's own sequence value. The
    // single entry may therefore differ in number from the matching entry in destinations.
    fun stoppageDestination(stoppage: RideStoppage): ArrayList<RideDestination> {
        val destinationList = ArrayList<RideDestination>()
        destinationList.add(
            RideDestination(
                lat = stoppage.latitude,
                lon = stoppage.longitude,
                addressName = stoppage.address,
                addressType = 2,
                isEdited = stoppage.isEdited,
                stoppageNumber = stoppage.sequence
            ).apply { detailedAddress = stoppage.shortAddress })
        return destinationList
    }

    // Has no members here. It lets extension functions be declared on RideInfo.Companion.
    companion object
}
