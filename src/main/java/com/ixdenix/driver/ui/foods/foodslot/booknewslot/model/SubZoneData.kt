/*
 * One sub-zone from the API, with every field nullable and defaulted to null, so absent JSON keys
 * stay null.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubZoneData(
    @SerializedName("id") val subZoneId: String? = null,
    @SerializedName("zone_id") val zoneRequestId: String? = null,
    @SerializedName("name") val subZoneName: String? = null
) : Serializable
