/*
 * Maps a response envelope: its "data" array becomes upcomingSlotList, "success" becomes status,
 * and "message" may be null.
 */
package com.ixdenix.driver.domain.entity.foodslotting.slotinfo

import com.google.gson.annotations.SerializedName

data class FoodManSlotRoot(
    @SerializedName("data")
    val upcomingSlotList: List<FoodSlotInfo>,

    @SerializedName("message")
    val statusMessage: String?,

    @SerializedName("success")
    val status: Boolean
)
