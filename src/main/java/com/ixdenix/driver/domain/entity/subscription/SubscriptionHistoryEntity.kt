/*
 * Gson model of one past subscription purchase: id, name, duration, purchase time as a string,
 * status and price, each null when absent.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionHistoryEntity {
    @SerializedName("id")
    val id : String? = null

    @SerializedName("name")
    val name : String? = null

    @SerializedName("duration")
    val duration : Long? = null

    @SerializedName("purchased_at")
    val purchasedAt : String? = null

    @SerializedName("status")
    val status : Int? = null

    @SerializedName("price")
    val price : Double? = null
}
