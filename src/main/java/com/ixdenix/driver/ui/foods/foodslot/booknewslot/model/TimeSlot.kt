/*
 * Envelope for sub-zone time slots; the presenter treats a null data object like an empty list.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.model

import com.google.gson.annotations.SerializedName

data class TimeSlot(
    @SerializedName("success") var status: Boolean,
    @SerializedName("message") var statusMessage: String?,
    @SerializedName("data") var slotData: SlotData?
)
