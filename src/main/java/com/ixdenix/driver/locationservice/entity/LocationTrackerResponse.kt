/*
 * Gson maps JSON "order_id" to orderId and "status" to statusCode.
 */
package com.ixdenix.driver.locationservice.entity

import com.google.gson.annotations.SerializedName

data class LocationTrackerResponse(
    @SerializedName("order_id")
    val orderId:String,
    @SerializedName("status")
    val statusCode:Int
)
