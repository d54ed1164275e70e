package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model

import com.google.gson.annotations.SerializedName

data class BookingSlotRequest(
    @SerializedName("slot_ids")
    val slotIds: List<String>
)
