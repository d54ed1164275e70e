/*
 * Gson envelope for the sub-zone response; the presenter unwraps only its data field for the view.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.model

import com.google.gson.annotations.SerializedName

data class SubZoneDetailsRoot (
    @SerializedName("data")
    val subZoneDetails: SubZoneDetails,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
