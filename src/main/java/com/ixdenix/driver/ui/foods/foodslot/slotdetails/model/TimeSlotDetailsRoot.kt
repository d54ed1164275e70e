/*
 * Gson envelope for the time slot response, holding the slot data and the success flag.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.model

import com.google.gson.annotations.SerializedName

data class TimeSlotDetailsRoot(
    @SerializedName("data")
    val timeSlotDetails: TimeSlotDetails,
    @SerializedName("success")
    val status: Boolean
)
