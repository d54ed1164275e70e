/*
 * Holds a subscription's active package as read from JSON: expiry value, status number and
 * commission rate.
 */
package com.ixdenix.driver.domain.entity.subscription.status

import com.google.gson.annotations.SerializedName

data class ActivePackage(
    @SerializedName("expire_in")
    var expireIn: Long? = null,
    @field:SerializedName("status")
    val status: Int = 0,
    @field:SerializedName("ixdenix_commission_rate")
    val ixdenixCommissionRate: Int = 0,
)
