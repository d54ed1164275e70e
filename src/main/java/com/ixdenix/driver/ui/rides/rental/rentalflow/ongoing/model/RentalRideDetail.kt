/*
 * Holds one rental ride's details as read from server JSON through Gson key annotations, and moves
 * them between Android components as a Parcelable. Raw server fields are kept private and read
 * through accessors that turn nullable or integer flags into plain values: null becomes false or
 * 0, and is_paid becomes true only for 1. Several builder methods turn the pickup and dropoff
 * AddressInfo into RentalRideAddress lists for different stages of the trip, and round trips add a
 * return leg. equals, hashCode and toString are written by hand over every constructor property,
 * so a new field must be added to all three.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.rental.RentalDirection
import com.ixdenix.driver.domain.entity.ride.CancellationFeeInfo
import com.ixdenix.driver.domain.entity.ride.FareDetails
import com.ixdenix.driver.domain.entity.ride.LongDistancePickupFee
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.domain.entity.ride.WaitingFeeInfo
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only status, breakdown and reviewRequested can be reassigned after construction; every other
 * property is fixed. Private properties are reached only through the getters below, for example
 * fare through getFareDetails, is_paid through isPaid and return_at through getReturnAtTimeInSec.
 */
@Parcelize
class RentalRideDetail(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("created_at")
        val createdAtTimeInSec: Long,
        @SerializedName("ride_type")
        val rideType: Int,
        @SerializedName("fare")
        private val rideEndFareInCent: Long,
        @SerializedName("offer_amount")
        val offerAmountInCent: Long,
        @SerializedName("city_id")
        val cityId: Int,
        @SerializedName("city_name")
        val cityName: String,
        @SerializedName("country_id")
        val countryId: Int,
        @SerializedName("currency")
        private val currencyName: String,
        @SerializedName("currency_symbol")
        private val currencySymbol: String,
        @SerializedName("estimated_pickup")
        val pickupAddressInfo: AddressInfo,
        @SerializedName("estimated_dropoff")
        val dropoffAddressInfo: AddressInfo,
        @SerializedName("additional_notes")
        val additionalNote: String?,
        @SerializedName("status")
        var status: String,
        @SerializedName("server_time")
        private val serverTimeInSec: Long,
        @SerializedName("pickup_at")
        val pickupAtTimeInSec: Long,
        @SerializedName("rating")
        val driverRatingToUser: Int?,
        @SerializedName("directions")
        val direction: RentalDirection,
        @SerializedName("fare_receipt")
        val rideReceipt: ArrayList<ArrayList<DynamicReceiptBreakdown>>?,
        @SerializedName("payment_info")
        val paymentInfo: PaymentInfo,
        @SerializedName("rider")
        val tripRider: TripRider,
        @SerializedName("cancel_before")
        private val cancelBeforeTimeInSec: Long,
        @SerializedName("flag_info")
        val flagInfo: FlagInfo?,
        @SerializedName("fare_detail")
        private val fareDetailsValue: FareDetails?,
        @SerializedName("cancellation_fee_info")
        val cancellationFeeInfo: CancellationFeeInfo?,
        @SerializedName("waiting_fee_info")
        private val waitingFeeInfo: WaitingFeeInfo?,
        @SerializedName("ldp_fee")
        val longDistancePickupFee: LongDistancePickupFee?,
        @SerializedName("breakdown")
        var breakdown: RentalBreakdown?,
        @SerializedName("is_paid")
        private val isPaidValue: Int,
        @SerializedName("can_appeal")
        private val canAppeal: Boolean?,
        @SerializedName("review_requested")
        var reviewRequested: String?,
        @SerializedName("is_round_trip")
        private val isRoundTripValue: Boolean?,
        @SerializedName("return_at")
        private val returnAtTimeInSecValue: Long?,
) : Parcelable {

    // Worked out once, in the initializer, from canAppeal, with a missing value treated as false.
    // It is left out of the parcel because createFromParcel runs the constructor again and
    // rebuilds it from the parcelled canAppeal.
    @IgnoredOnParcel
    private val appealable: Boolean = canAppeal ?: false

    // Lists the dropoff first, numbered 1 and carrying pickupAtTimeInSec, then the pickup numbered
    // 2 with no time. Each address's optionalAddress is copied into extra. A new list is built on
    // every call, so callers may change it freely.
    fun getRouteAddresses(): ArrayList<RentalRideAddress> {
        val addresses = arrayListOf<RentalRideAddress>()
        addresses.add(RentalRideAddress(dropoffAddressInfo.latitude, dropoffAddressInfo.longitude, dropoffAddressInfo.address, 1, pickupAtTimeInSec).apply { extra = dropoffAddressInfo.optionalAddress })
        addresses.add(RentalRideAddress(pickupAddressInfo.latitude, pickupAddressInfo.longitude, pickupAddressInfo.address, 2).apply { extra = pickupAddressInfo.optionalAddress })

        return addresses
    }

    // Gives the whole trip in order, pickup (1, with pickup time) then dropoff (2). A one-way ride
    // yields 2 entries and a round trip yields 4.
    fun getAllAddresses(): ArrayList<RentalRideAddress> {
        val addresses = arrayListOf<RentalRideAddress>()
        addresses.add(RentalRideAddress(pickupAddressInfo.latitude, pickupAddressInfo.longitude, pickupAddressInfo.address, 1, pickupAtTimeInSec).apply { extra = pickupAddressInfo.optionalAddress })
        addresses.add(RentalRideAddress(dropoffAddressInfo.latitude, dropoffAddressInfo.longitude, dropoffAddressInfo.address, 2).apply { extra = dropoffAddressInfo.optionalAddress })

        // The return leg reverses the outbound one: dropoff becomes the start (3) and pickup the
        // end (4), reusing the same AddressInfo objects.
        if (isRoundTrip()) {
            // Takes its time from getReturnAtTimeInSec, so a round trip with no return_at gets a
            // return-leg time of 0 rather than failing.
            addresses.add(RentalRideAddress(dropoffAddressInfo.latitude, dropoffAddressInfo.longitude, dropoffAddressInfo.address, 3, getReturnAtTimeInSec()).apply { extra = dropoffAddressInfo.optionalAddress })
            addresses.add(RentalRideAddress(pickupAddressInfo.latitude, pickupAddressInfo.longitude, pickupAddressInfo.address, 4).apply { extra = pickupAddressInfo.optionalAddress })
        }

        return addresses
    }

    // Gives a single-entry list holding only the dropoff, numbered 2 as in getAllAddresses, with
    // no time passed.
    fun getDropoffAddresses(): ArrayList<RentalRideAddress> {
        val addresses = arrayListOf<RentalRideAddress>()
        addresses.add(RentalRideAddress(dropoffAddressInfo.latitude, dropoffAddressInfo.longitude, dropoffAddressInfo.address, 2).apply { extra = dropoffAddressInfo.optionalAddress })

        return addresses
    }

    // Gives a single-entry list holding the pickup numbered 1 with the pickup time, matching the
    // first entry of getAllAddresses.
    fun getPickupAddressesAtStart(): ArrayList<RentalRideAddress> {
        val addresses = arrayListOf<RentalRideAddress>()
        addresses.add(RentalRideAddress(pickupAddressInfo.latitude, pickupAddressInfo.longitude, pickupAddressInfo.address, 1, pickupAtTimeInSec).apply { extra = pickupAddressInfo.optionalAddress })

        return addresses
    }

    // Gives a single-entry list whose start is the dropoff address, numbered 1 and timed with the
    // return time, so it matches entry 3 of getAllAddresses but renumbered from 1.
    fun getReturnDropoffAddresses(): ArrayList<RentalRideAddress> {
        val addresses = arrayListOf<RentalRideAddress>()
        addresses.add(RentalRideAddress(dropoffAddressInfo.latitude, dropoffAddressInfo.longitude, dropoffAddressInfo.address, 1, getReturnAtTimeInSec()).apply { extra = dropoffAddressInfo.optionalAddress })

        return addresses
    }

    // A missing return_at becomes 0L. Callers can't tell an absent return time from epoch zero, so
    // they should check isRoundTrip first.
    fun getReturnAtTimeInSec(): Long {
        return returnAtTimeInSecValue ?: 0L
    }

    // Same pickup address and time as getPickupAddressesAtStart, but numbered 2 instead of 1.
    fun getPickupStops(): ArrayList<RentalRideAddress> {
        val addresses = arrayListOf<RentalRideAddress>()
        addresses.add(RentalRideAddress(pickupAddressInfo.latitude, pickupAddressInfo.longitude, pickupAddressInfo.address, 2, pickupAtTimeInSec).apply { extra = pickupAddressInfo.optionalAddress })

        return addresses
    }

    fun getFareDetails(): FareDetails {
        // When fare_detail is absent, a new FareDetails is built on each call from the top-level
        // fare, with a fixed 100 in the second field and the breakdown flag set.
        return fareDetailsValue ?: FareDetails(totalFareCent = rideEndFareInCent, discountInCent = 100L, isShowCostBreakdown = true)
    }

    // No field feeds this, so the result is always null.
    fun getRideStoppage(): RideStoppage? = null

    // Constant false, whatever the ride's fields hold.
    fun isDispatchAllowed(): Boolean {
        return false
    }

    // Only the exact value 1 counts as paid. For example, 0, 2 or -1 all give false.
    fun isPaid(): Boolean {
        return isPaidValue == 1
    }

    // A missing is_round_trip is read as a one-way ride, which also keeps getAllAddresses at two
    // entries.
    fun isRoundTrip(): Boolean {
        return isRoundTripValue ?: false
    }

    // Returns 0 when waiting_fee_info is absent. When it is present, its waitingFeeInCent is
    // passed through as is.
    fun getWaitingFeeAmount(): Long {
        return waitingFeeInfo?.waitingFeeInCent ?: 0
    }

    // False both when flag_info is absent and when it is present but unset.
    fun isFlagged(): Boolean {
        return flagInfo?._isFlagged ?: false
    }

    // Reads the cached value; it does not look at canAppeal again.
    fun isAppealable(): Boolean {
        return appealable
    }

    // Compares every constructor property, including the mutable status, breakdown and
    // reviewRequested. Changing one of them changes equality and the hash, so don't mutate an
    // instance while it is a key in a hash map or set. appealable is left out;
    // it follows from canAppeal, which is compared.
    override fun equals(other: Any?): Boolean {
        // The identity check makes comparing an instance with itself return at once, without
        // walking the field list.
        if (this === other) return true
        if (other !is RentalRideDetail) return false

        if (orderId != other.orderId) return false
        if (uuid != other.uuid) return false
        if (createdAtTimeInSec != other.createdAtTimeInSec) return false
        if (rideType != other.rideType) return false
        if (rideEndFareInCent != other.rideEndFareInCent) return false
        if (offerAmountInCent != other.offerAmountInCent) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (countryId != other.countryId) return false
        if (currencyName != other.currencyName) return false
        if (currencySymbol != other.currencySymbol) return false
        if (pickupAddressInfo != other.pickupAddressInfo) return false
        if (dropoffAddressInfo != other.dropoffAddressInfo) return false
        if (additionalNote != other.additionalNote) return false
        if (status != other.status) return false
        if (serverTimeInSec != other.serverTimeInSec) return false
        if (pickupAtTimeInSec != other.pickupAtTimeInSec) return false
        if (driverRatingToUser != other.driverRatingToUser) return false
        if (direction != other.direction) return false
        if (rideReceipt != other.rideReceipt) return false
        if (paymentInfo != other.paymentInfo) return false
        if (tripRider != other.tripRider) return false
        if (cancelBeforeTimeInSec != other.cancelBeforeTimeInSec) return false
        if (flagInfo != other.flagInfo) return false
        if (fareDetailsValue != other.fareDetailsValue) return false
        if (cancellationFeeInfo != other.cancellationFeeInfo) return false
        if (waitingFeeInfo != other.waitingFeeInfo) return false
        if (longDistancePickupFee != other.longDistancePickupFee) return false
        if (breakdown != other.breakdown) return false
        if (isPaidValue != other.isPaidValue) return false
        if (canAppeal != other.canAppeal) return false
        if (reviewRequested != other.reviewRequested) return false
        if (isRoundTripValue != other.isRoundTripValue) return false
        if (returnAtTimeInSecValue != other.returnAtTimeInSecValue) return false

        return true
    }

    // Uses the usual 31-multiplier chain over the same properties equals compares, in the same
    // order, so equal instances always hash alike. Null properties add 0, and a Long adds the hash
    // of its folded high and low halves.
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + createdAtTimeInSec.hashCode()
        // Int properties such as rideType, cityId and countryId are added as they are, since an
        // Int's hash is its own value.
        result = 31 * result + rideType
        result = 31 * result + rideEndFareInCent.hashCode()
        result = 31 * result + offerAmountInCent.hashCode()
        result = 31 * result + cityId
        result = 31 * result + cityName.hashCode()
        result = 31 * result + countryId
        result = 31 * result + currencyName.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + pickupAddressInfo.hashCode()
        result = 31 * result + dropoffAddressInfo.hashCode()
        result = 31 * result + (additionalNote?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + serverTimeInSec.hashCode()
        result = 31 * result + pickupAtTimeInSec.hashCode()
        result = 31 * result + (driverRatingToUser?.hashCode() ?: 0)
        result = 31 * result + direction.hashCode()
        result = 31 * result + (rideReceipt?.hashCode() ?: 0)
        result = 31 * result + paymentInfo.hashCode()
        result = 31 * result + tripRider.hashCode()
        result = 31 * result + cancelBeforeTimeInSec.hashCode()
        result = 31 * result + (flagInfo?.hashCode() ?: 0)
        result = 31 * result + (fareDetailsValue?.hashCode() ?: 0)
        result = 31 * result + (cancellationFeeInfo?.hashCode() ?: 0)
        result = 31 * result + (waitingFeeInfo?.hashCode() ?: 0)
        result = 31 * result + (longDistancePickupFee?.hashCode() ?: 0)
        result = 31 * result + (breakdown?.hashCode() ?: 0)
        result = 31 * result + isPaidValue.hashCode()
        result = 31 * result + (canAppeal?.hashCode() ?: 0)
        result = 31 * result + (reviewRequested?.hashCode() ?: 0)
        result = 31 * result + (isRoundTripValue?.hashCode() ?: 0)
        result = 31 * result + (returnAtTimeInSecValue?.hashCode() ?: 0)
        return result
    }

    // Some labels differ from property names: fareDetailsValue prints as _fareDetails, isPaidValue
    // as isPaid (the raw Int, not the Boolean), and the round-trip fields with a leading
    // underscore. Search logs by these labels.
    override fun toString(): String {
        return "RentalRideDetail(orderId=$orderId, uuid=$uuid, createdAtTimeInSec=$createdAtTimeInSec, rideType=$rideType, rideEndFareInCent=$rideEndFareInCent, offerAmountInCent=$offerAmountInCent, cityId=$cityId, cityName=$cityName, countryId=$countryId, currencyName=$currencyName, currencySymbol=$currencySymbol, pickupAddressInfo=$pickupAddressInfo, dropoffAddressInfo=$dropoffAddressInfo, additionalNote=$additionalNote, status=$status, serverTimeInSec=$serverTimeInSec, pickupAtTimeInSec=$pickupAtTimeInSec, driverRatingToUser=$driverRatingToUser, direction=$direction, rideReceipt=$rideReceipt, paymentInfo=$paymentInfo, tripRider=$tripRider, cancelBeforeTimeInSec=$cancelBeforeTimeInSec, flagInfo=$flagInfo, _fareDetails=$fareDetailsValue, cancellationFeeInfo=$cancellationFeeInfo, waitingFeeInfo=$waitingFeeInfo, longDistancePickupFee=$longDistancePickupFee, breakdown=$breakdown, isPaid=$isPaidValue, _canAppeal=$canAppeal, reviewRequested=$reviewRequested, _isRoundTrip=$isRoundTripValue, _returnAtTimeInSec=$returnAtTimeInSecValue)"
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
