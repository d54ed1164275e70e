/*
 * Gson reads the JSON success flag and message into two private properties.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model

import com.google.gson.annotations.SerializedName

data class BookingSlotResponse(
    @field:SerializedName("success") private val status: Boolean = false,
    @field:SerializedName("message") private val status_message: String? = null,
)
