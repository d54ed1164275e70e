/*
 * Gson body of a slot response; the presenter reads slots and slotLimit to pick what the view
 * shows.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.model

import com.google.gson.annotations.SerializedName

data class SlotData(
    @SerializedName("limit") var slotLimit: Int,
    @SerializedName("per_api_limit") var perApiLimit: Int,
    @SerializedName("slots") var slots: ArrayList<Slot>
)
