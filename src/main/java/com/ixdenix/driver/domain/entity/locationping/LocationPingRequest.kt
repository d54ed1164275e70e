/*
 * Bundles a list of BatchLocationPing samples with device and status fields into one Gson-mapped
 * request body.
 */
package com.ixdenix.driver.domain.entity.locationping

import com.google.gson.annotations.SerializedName

data class LocationPingRequest(
        @SerializedName("batch_location_pings")
        val batchLocationPings: List<BatchLocationPing>,
        @SerializedName("battery_level")
        val batteryLevel: Int,
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("is_open_for_deliveries")
        val isOpenForDeliveries: Boolean,
        @SerializedName("is_running_foreground")
        val isRunningForeground: Boolean,
        @SerializedName("location_mode")
        val locationMode: Int,
        @SerializedName("os_version")
        val osVersion: String
){
    /**
     * Set after construction rather than in the constructor; while it stays null, Gson by default
     * leaves order_ids out of the JSON.
     */
    @SerializedName("order_ids")
    var orderIds: List<String>? = null
}
