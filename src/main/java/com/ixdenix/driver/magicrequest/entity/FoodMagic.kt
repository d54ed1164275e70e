/*
 * Serializable food-order payload that Gson fills from the JSON keys named here. orderId has no
 * JSON key and is set after parsing. The receiver also reads this object back from intent extras.
 */
package com.ixdenix.driver.magicrequest.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FoodMagic(
    @SerializedName("cash_needed")
    val cashNeeded: Double = 0.0,
    @SerializedName("current_time")
    val currentTime: Long = 0,
    @SerializedName("remaining_time")
    val remainingTimeInNano: Long = 0,
    @SerializedName("restaurent_address")
    val restaurantAddress: String,
    @SerializedName("restaurent_name")
    val restaurantName: String,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    var orderId: String
) : Serializable
