/*
 * Gson-mapped ride history record, marked as history type 2 so lists can tell it apart from type 1
 * cancellation entries. The class has no constructor parameters, so Gson can use its no-arg
 * constructor, and keys missing from the JSON leave the initializer values in place: null, false
 * or 0. City and country ids are private and read through getters that fall back to session values
 * when absent. The city name is also read through a getter.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import com.ixdenix.driver.domain.entity.oldentity.City
import com.ixdenix.driver.domain.entity.oldentity.Rider
import com.ixdenix.driver.utility.CommonTasks
import java.io.Serializable
import org.jetbrains.annotations.Nullable

class RideHistoryEntity : OrderHistoryBaseModel(), Serializable {

    /**
     * Set apart from RideCancelledModel's 1, so a mixed history list can pick a row layout per
     * entry.
     */
    override fun getHistoryType(): Int = 2

    @SerializedName("rider")
    @Nullable
    val rider: Rider? = null

    @SerializedName("city_id")
    @Nullable
    private var cityId: Int? = null

    @SerializedName("country_id")
    @Nullable
    private var countryId: Int? = null

    @SerializedName("city")
    @Nullable
    private var city: City? = null

    @SerializedName("ride_distance")
    @Nullable
    val rideDistance: String? = null

    @SerializedName("ride_duration")
    @Nullable
    val rideDuration: String? = null

    @SerializedName("status")
    @Nullable
    val status: String? = null

    /**
     * A response without is_flagged leaves this false, because the initializer runs in the no-arg
     * constructor.
     */
    @SerializedName("is_flagged")
    val flagged: Boolean = false

    // Falls back to the session's values when the response has none
    fun getCityId(): Int {
        return if (cityId != null) {
            // cityId is a mutable property, so Kotlin will not smart-cast it after the null check
            // and the !! is needed to get an Int.
            cityId!!
        } else CommonTasks.getSession().appVersion
    }

    fun getCountryId(): Int {
        return if (countryId != null) {
            countryId!!
        } else CommonTasks.getSession().rideCount
    }

    /**
     * The city name comes from the response when city is present, else it is empty.
     */
    fun getCityName(): String {
        return city?.name.orEmpty()
    }

    @SerializedName("estimated_ride_distance")
    @Nullable
    val estimatedRideDistance: String? = null

    @SerializedName("ride_id")
    @Nullable
    val rideId: String? = null

    @SerializedName("driver_cut_cent")
    @Nullable
    val driverCutCent: Long? = null

    @SerializedName("payment_type")
    val paymentType: Int = 0

    @SerializedName("pickup_address")
    @Nullable
    val pickupAddress: String? = null

    @SerializedName("dropoff_address")
    @Nullable
    val dropoffAddress: String? = null

    @SerializedName("review_requested")
    @Nullable
    val reviewRequested: Long? = null

    @SerializedName("hashed_id")
    @Nullable
    val hashedId: String? = null

    /**
     * Like paymentType, this stays 0 when the key is absent.
     */
    @SerializedName("ride_type")
    val rideType: Int = 0

    @SerializedName("rider_rating")
    @Nullable
    val riderRating: String? = null

    @SerializedName("created_at")
    @Nullable
    val createdAt: Long? = null
}
