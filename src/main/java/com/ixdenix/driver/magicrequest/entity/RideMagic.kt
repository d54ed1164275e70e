/*
 * Serializable ride-order payload that Gson maps from the JSON keys named here. The two bonus
 * fields are private and nullable, and their getters turn a missing value into 0 cents.
 */
package com.ixdenix.driver.magicrequest.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RideMagic(
    @SerializedName("current_time")
    val currentTime: Long = 0,
    @SerializedName("dropoff_address")
    val dropOffAddress: String,
    @SerializedName("estimated_fare_cent")
    val estimatedFareCent: Long = 0,
    @SerializedName("pickup_address")
    val pickupAddress: String,
    @SerializedName("remaining_time")
    val remainingTime: Long = 0,
    @SerializedName("ride_id")
    val rideId: String,
    @SerializedName("show_destination")
    val showDestination: Boolean?,
    @SerializedName("show_fare")
    val showFare: Boolean?,
    @SerializedName("pickup_bonus")
    private val _pickupBonusInCent: Long? = null,
    @SerializedName("bonus")
    private val _bonusInCent: Long? = null
) : Serializable {
    fun getBonus(): Long = _bonusInCent ?: 0

    fun getPickupBonus(): Long = _pickupBonusInCent ?: 0

    /**
     * A null showFare counts as false. For example, showFare true with a null bonus and a pickup
     * bonus of 200 gives true, while showFare null with a bonus of 500 gives false.
     */
    fun hasBonus() = showFare == true && (getBonus() != 0L || getPickupBonus() != 0L)
}
