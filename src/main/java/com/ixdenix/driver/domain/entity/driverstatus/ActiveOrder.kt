/*
 * Flags from StatusData's active_order section that tell whether the driver has an active food,
 * parcel, ride or rental order.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class ActiveOrder(
    @SerializedName("active_food")
    val activeFood: Boolean,
    @SerializedName("active_parcel")
    val activeParcel: Boolean,
    @SerializedName("active_ride")
    val activeRide: Boolean,
    @SerializedName("active_rental")
    val activeRental: Boolean
)
