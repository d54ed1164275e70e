/*
 * Gson model of one time slot's statistics (request counts, completion rate, earnings, active
 * seconds, status and zone names). It adds helpers that turn its fields into display strings, and
 * DateUtil does the date and time formatting.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil

data class TimeSlotDetails(
    @SerializedName("active_durations_in_seconds")
    val activeDurationInSeconds: Int,
    @SerializedName("completion_rate")
    val completionRate: Double,
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_reported")
    val isReported: Boolean,
    @SerializedName("request_accepted")
    val requestAccepted: Int,
    @SerializedName("request_cancelled")
    val requestCancelled: Int,
    @SerializedName("request_completed")
    val requestCompleted: Int,
    @SerializedName("request_received")
    val requestReceived: Int,
    @SerializedName("request_skipped")
    val requestSkipped: Int,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("subzone_id")
    val subZoneId: Int,
    @SerializedName("subzone_name")
    val subZoneName: String,
    @SerializedName("total_earning")
    val totalEarning: Double,
    @SerializedName("zone_id")
    val zoneId: Int,
    @SerializedName("zone_name")
    val zoneName: String
) {
    /**
     * Puts the zone first and the sub-zone second, separated by a comma; for example, zoneName
     * North and subZoneName A give North, A.
     */
    fun getZoneAndSubZoneName(): String = "$zoneName, $subZoneName"

    fun getFormattedStartAt(): String = DateUtil.formatIsoDate(startAt)

    /**
     * Formats start and end separately with DateUtil.formatIsoTime, then joins them with a spaced
     * hyphen in the form start - end.
     */
    fun getTimeRange(): String {
        val startTime = DateUtil.formatIsoTime(startAt)
        val endTime = DateUtil.formatIsoTime(endAt)
        return "$startTime - $endTime"
    }

    /**
     * Empty companion object; it gives TimeSlotDetails.Companion as a target for extension
     * functions.
     */
    companion object
}
