/*
 * Envelope from getZoneSubZones; a null data list makes the presenter show order_not_found.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.model

import com.google.gson.annotations.SerializedName

data class SubZoneList(
    @SerializedName("success") var status: Boolean,
    @SerializedName("message") var statusMessage: String?,
    @SerializedName("data") var subZoneData: ArrayList<SubZoneData>?
)
