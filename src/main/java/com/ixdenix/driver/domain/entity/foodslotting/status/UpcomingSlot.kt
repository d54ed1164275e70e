/*
 * Holds a slot with the same fields as CurrentSlot except the polygon points, and adds helpers
 * that build zone text and time text for display.
 */
package com.ixdenix.driver.domain.entity.foodslotting.status

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import java.io.Serializable

data class UpcomingSlot(
    @SerializedName("end_at")
    val endAt: String,

    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Long,

    @SerializedName("id")
    val id: String,

    @SerializedName("start_at")
    val startAt: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("subzone_id")
    val subZoneId: Int,

    @SerializedName("subzone_name")
    val subZoneName: String,

    @SerializedName("zone_id")
    val zoneId: Int,

    @SerializedName("zone_name")
    val zoneName: String
): Serializable {
    /**
     * Returns the zone name and the subzone name joined by ", ".
     */
    fun getZoneSubzoneName() = "$zoneName, $subZoneName"
    /**
     * Adds the start date in parentheses after the time range, giving start time, " - ", end time,
     * then " (" start date ")"; the date comes only from startAt.
     */
    fun getFormattedTimeRange() = "${DateUtil.formatIsoTime(startAt)} - ${DateUtil.formatIsoTime(endAt)}" +
            " (${DateUtil.formatIsoDate(startAt)})"
}
