/*
 * Holds a slot's start and end as ISO time strings, the seconds left before it expires, its zone
 * and subzone, and a list of PolygonPoint coordinates. Because the class is Serializable,
 * PolygonPoint must be Serializable as well. Two helpers turn these fields into display text.
 */
package com.ixdenix.driver.domain.entity.foodslotting.status

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import java.io.Serializable

data class CurrentSlot(
    @SerializedName("end_at")
    val endAt: String,

    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Long,

    @SerializedName("id")
    val id: String,

    @SerializedName("polygon_points")
    val polygonPoints: List<PolygonPoint>,

    @SerializedName("start_at")
    val startAt: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("subzone_id")
    val subzoneId: Int,

    @SerializedName("subzone_name")
    val subzoneName: String,

    @SerializedName("zone_id")
    val zoneId: Int,

    @SerializedName("zone_name")
    val zoneName: String
): Serializable {
    /**
     * Puts the zone name first, then a comma and space, then the subzone; for example "North" and
     * "A" give "North, A".
     */
    fun getZoneSubzoneName() = "$zoneName, $subzoneName"
    /**
     * Formats startAt and endAt separately with DateUtil.formatIsoTime, then joins the two results
     * with " - ".
     */
    fun getFormattedTimeRange() = "${DateUtil.formatIsoTime(startAt)} - ${DateUtil.formatIsoTime(endAt)}"
}
