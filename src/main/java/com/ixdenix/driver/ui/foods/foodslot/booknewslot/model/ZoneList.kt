/*
 * Envelope from getZones; a null zone list makes the presenter show something_went_wrong.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.model

import com.google.gson.annotations.SerializedName

data class ZoneList(
    @SerializedName("success") var status: Boolean,
    @SerializedName("message") var statusMessage: String?,
    @SerializedName("data") var zoneData: ArrayList<ZoneData>?
)
