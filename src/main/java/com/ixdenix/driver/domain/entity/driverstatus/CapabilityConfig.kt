package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

/**
 * Per-service capability flags; canDoRental and isOpenForRental are separate fields and can
 * differ.
 */
data class CapabilityConfig(
    @SerializedName("can_do_people")
    val canDoPeople: Boolean,
    @SerializedName("can_do_parcels")
    val canDoParcels: Boolean,
    @SerializedName("can_do_food")
    val canDoFood: Boolean,
    @SerializedName("can_do_intercity")
    val canDoIntercity: Boolean,
    @SerializedName("can_do_food_forward_dispatch")
    val canDoFoodForwardDispatch: Boolean,
    @SerializedName("can_do_rental")
    val canDoRental: Boolean,
    @SerializedName("is_open_for_rental")
    val isOpenForRental: Boolean,
    /** Whether the driver has a ride in progress, which home keeps as the session's ride flag. */
    @SerializedName("has_rides")
    val hasRides: Boolean
)
