/*
 * One zone from getZones; id, name and description may be null, while is_active is a non-null
 * Boolean.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZoneData(
    @SerializedName("id") var zoneId: String?,
    @SerializedName("name") var zoneName: String?,
    @SerializedName("description") var zoneDescription: String?,
    @SerializedName("is_active") var active: Boolean
) : Serializable
