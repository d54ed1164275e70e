/*
 * Driver profile section of StatusData, read by Gson from snake_case keys. In the constructor,
 * isOnline and isSubscriptionRequired default to false.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("date_of_birth")
    val dateOfBirth: String?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("open_for_deliveries")
    val openForDeliveries: Boolean,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("is_online")
    val isOnline: Boolean = false,
    @SerializedName("is_subscription_required")
    val isSubscriptionRequired: Boolean = false
) {
    /**
     * True only when the driver is both verified and open for deliveries. For example, a driver
     * who is verified but has openForDeliveries false gives false.
     */
    val isEligibleForDeliveries: Boolean
        get() = isVerified && openForDeliveries
}
