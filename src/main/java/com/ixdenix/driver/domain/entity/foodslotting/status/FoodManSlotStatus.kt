/*
 * Wraps the slot data together with the response's message and its success flag.
 */
package com.ixdenix.driver.domain.entity.foodslotting.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FoodManSlotStatus(
    @SerializedName("data")
    val foodManSlotData: FoodManSlotData,

    @SerializedName("message")
    val message: String,

    @SerializedName("success")
    val success: Boolean,
): Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts false until code sets it.
     */
    var locallyProcessed: Boolean = false
}
