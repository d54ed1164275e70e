/*
 * Gson model of one subscription's details: counts of received and completed orders, earnings,
 * price, timestamps and ids. Most fields are nullable and stay null when their key is missing.
 * status and purchasable default to 0 and false instead, so a missing key cannot be told apart
 * from those values.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionDetailsEntity {
    @SerializedName("order_completed_count")
    val orderCompletedCount : Long? = null

    @SerializedName("order_received_count")
    val orderReceivedCount : Long? = null

    @SerializedName("status")
    val status : Int = 0

    @SerializedName("total_earnings")
    val totalEarnings : Double? = null

    @SerializedName("duration")
    val duration : Long? = null

    @SerializedName("name")
    val name : String? = null

    /**
     * purchased_at, started_at and expired_at are kept as raw strings, and no date parsing happens
     * here.
     */
    @SerializedName("purchased_at")
    val purchasedAt : String? = null

    @SerializedName("payment_method")
    val paymentMethod : String? = null

    @SerializedName("expired_at")
    val expiredAt : String? = null

    @SerializedName("id")
    val id : String? = null

    @SerializedName("price")
    val price : Double? = null

    @SerializedName("started_at")
    val startedAt : String? = null

    @SerializedName("package_id")
    val packageId : String? = null

    @SerializedName("is_purchasable")
    val purchasable : Boolean = false

    @SerializedName("is_issue_reported")
    val issueReported : Boolean? = null

    @SerializedName("extra_earnings")
    val extraEarnings : Double? = null
}
