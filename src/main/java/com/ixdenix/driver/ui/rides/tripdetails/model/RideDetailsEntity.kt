/*
 * Gson-mapped ride record for the trip details screen, holding status, rider, fare receipt,
 * breakdown, flags and raw pickup, stoppage and dropoff data. Most location fields are private and
 * reach callers only through getDestinations, which merges them into one ordered route list. The
 * city and country ids come from the response when present and from the session otherwise.
 */
package com.ixdenix.driver.ui.rides.tripdetails.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.City
import com.ixdenix.driver.domain.entity.Rider
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.utility.CommonTasks
import java.io.Serializable

class RideDetailsEntity : Serializable {
    @SerializedName("ride_id")
    val rideId: String? = ""
    @SerializedName("status")
    val status: String? = ""
    @SerializedName("hashed_id")
    val hashedId: String? = ""
    @SerializedName("ride_duration")
    val rideDuration: String? = null
    @SerializedName("ride_distance")
    val rideDistance: String? = ""
    @SerializedName("created_at")
    val createdAt: Long? = 0L
    @SerializedName("driver_id")
    private val driverId: String? = null
    @SerializedName("rider_id")
    private val riderId: String? = null
    @SerializedName("rider")
    val rider: Rider? = null
    @SerializedName("pickup_latitude")
    private val pickupLatitude: Double? = null
    @SerializedName("pickup_longitude")
    private val pickupLongitude: Double? = null
    @SerializedName("pickup_address")
    private val pickupAddress: String? = null
    /**
     * Non-null with 0.0 defaults, unlike the actual pickup fields; read only when pickup_latitude
     * is absent.
     */
    @SerializedName("estimated_pickup_latitude")
    private val estimatedPickupLatitude = 0.0
    @SerializedName("estimated_pickup_longitude")
    private val estimatedPickupLongitude = 0.0
    @SerializedName("dropoff_latitude")
    private val dropoffLatitude: Double? = null
    @SerializedName("dropoff_longitude")
    private val dropoffLongitude: Double? = null
    @SerializedName("dropoff_address")
    private val dropoffAddress: String? = null
    @SerializedName("estimated_dropoff_latitude")
    private val estimatedDropoffLatitude = 0.0
    @SerializedName("estimated_dropoff_longitude")
    private val estimatedDropoffLongitude = 0.0
    @SerializedName("rating")
    private val rating: String? = null
    @SerializedName("review_requested")
    val reviewRequested: String? = null
    @SerializedName("rider_rating")
    val riderRating: String? = null
    @SerializedName("is_flagged")
    val isFlagged: Boolean = false
    @SerializedName("flagged_text")
    val flaggedText: String? = ""
    @SerializedName("flagged_text_bn")
    val flaggedTextBn: String? = ""
    @SerializedName("flagged_text_np")
    val flaggedTextNp: String? = ""
    @SerializedName("stoppage")
    private val stoppages: List<RideStoppage>? = null
    /**
     * Nested lists: each inner list holds a run of receipt rows, and the outer list holds those
     * runs in response order.
     */
    @SerializedName("fare_receipt")
    val fareReceipt: ArrayList<ArrayList<DynamicReceiptBreakdown>>? = null
    @SerializedName("can_appeal")
    val isCanAppeal: Boolean = false
    @SerializedName("payment_type")
    val paymentType: Int = 0
    @SerializedName("ride_type")
    val rideType: Int = 0
    @SerializedName("breakdown")
    val breakdown: Breakdown? = null
    @SerializedName("driver_cut_cent")
    val driverCutCent: Long? = null
    @SerializedName("server_time")
    private val serverTime: Long? = null
    @SerializedName("city_id")
    private val rideCityId: Int? = null
    @SerializedName("country_id")
    private val rideCountryId: Int? = null
    @SerializedName("city")
    private val city: City? = null


    /**
     * Builds the route as pickup, then every stoppage in JSON order, then dropoff, so the list
     * always has at least two entries. Pickup and dropoff get kind codes 1 and 3 with index -1,
     * and stoppages get kind 2 with indexes counting from 1. Example: two stoppages give indexes
     * -1, 1, 2, -1.
     */
    fun getDestinations(): ArrayList<RideDestination> {
        val destinations = ArrayList<RideDestination>()
        // The estimate is used only when pickup_latitude is null; if the latitude is present but
        // the longitude is missing, the longitude becomes 0.0. Example: no pickup_latitude and
        // estimates 23.7, 90.4 give LatLng(23.7, 90.4).
        val pickupLongLat = if (pickupLatitude == null) LatLng(estimatedPickupLatitude, estimatedPickupLongitude)
                            else LatLng(pickupLatitude ?: 0.0, pickupLongitude ?: 0.0)
        val dropOffLongLat = if (dropoffLatitude == null) LatLng(estimatedDropoffLatitude, estimatedDropoffLongitude)
                             else LatLng(dropoffLatitude ?: 0.0, dropoffLongitude ?: 0.0)
        destinations.add(RideDestination(pickupLongLat.latitude, pickupLongLat.longitude, pickupAddress
                ?: "", 1, false, -1))
        var stoppageIndex = 0
        // A null stoppage list leaves only pickup and dropoff.
        if (stoppages != null) {
            for (i in stoppages) {
                // Pre-increment makes the first stoppage index 1, not 0.
                destinations.add(RideDestination(i.latitude, i.longitude, i.address, 2, i.isEdited, ++stoppageIndex))
            }
        }
        destinations.add(RideDestination(dropOffLongLat.latitude, dropOffLongLat.longitude, dropoffAddress
                ?: "", 3, false, -1))
        return destinations
    }

    val cityId: Int
        get() = rideCityId ?: CommonTasks.getSession().appVersion
    /**
     * Null when the response has no city object.
     */
    val cityName: String?
        get() = city?.getName()
    val countryId: Int
        get() = rideCountryId ?: CommonTasks
                .getSession().getRideCount()
}
