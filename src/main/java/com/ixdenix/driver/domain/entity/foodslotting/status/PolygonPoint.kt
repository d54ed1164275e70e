/*
 * Stores one latitude and longitude pair; it is Serializable so that CurrentSlot's polygonPoints
 * list can be serialized along with it.
 */
package com.ixdenix.driver.domain.entity.foodslotting.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PolygonPoint(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
): Serializable
