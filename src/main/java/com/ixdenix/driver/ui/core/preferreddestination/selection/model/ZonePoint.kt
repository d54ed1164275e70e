/*
 * Coordinates sent as zone_point; either may be null, copied straight from a saved address.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.model

import com.google.gson.annotations.SerializedName

data class ZonePoint(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?
)
