/*
 * Wraps the JSON list of order tracker entries, which starts empty.
 */
package com.ixdenix.driver.domain.entity.tracker

import com.google.gson.annotations.SerializedName

class OrderTrackerInfoRoot {
    @SerializedName("order_tracker_info_list")
    val orderTrackerInfoList: ArrayList<OrderTrackerInfo> = arrayListOf()
}
