/*
 * Gson data class for badge and compliment totals; both counts default to 0.
 */
package com.ixdenix.driver.domain.entity.profile

import com.google.gson.annotations.SerializedName

data class BadgeComplimentStatEntity(
    @SerializedName("badge_count")
    val badgeCount: Int = 0,
    @SerializedName("compliment_count")
    val complimentCount: Int = 0
)
