/*
 * Groups a current slot and an upcoming slot, either of which may be null, with booking rules: a
 * limit on booking days and a nullable flag for leaving out today.
 */
package com.ixdenix.driver.domain.entity.foodslotting.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FoodManSlotData(
    @SerializedName("current")
    val current: CurrentSlot?,

    @SerializedName("slot_booking_day_limit")
    val slotBookingDayLimit: Int,

    @SerializedName("upcoming")
    val upcoming: UpcomingSlot?,

    @SerializedName("slot_booking_exclude_today")
    val shouldExcludeTodaySlotBooking: Boolean?
): Serializable
