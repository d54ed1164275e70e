/*
 * Holds tracking counters for one order, keyed by order id and type. Ping counts start at 0 and
 * the boot flag at false, though all three are nullable.
 */
package com.ixdenix.driver.domain.entity.tracker

import com.google.gson.annotations.SerializedName

class OrderTrackerInfo(
    @field:SerializedName("order_id")
    val orderId: String,
    @field:SerializedName("order_type")
    val orderType: Int
) {
    @SerializedName("total_ping_count")
    var totalPingCount: Int? = 0
    @SerializedName("is_device_booted")
    var isDeviceBooted: Boolean? = false
    @SerializedName("successful_ping_count")
    var successfulPingCount: Int? = 0
}
