/*
 * Gson model for one sub-zone: its id, name, owning zone id and the polygon points outlining it.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.foodslotting.status.PolygonPoint

data class SubZoneDetails(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("polygon_points")
    val polygonPoints: List<PolygonPoint>,
    @SerializedName("zone_id")
    val zoneId: Int
)
