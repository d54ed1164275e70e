/*
 * Gson data class for a badge list with its empty-state message and inactive reason, all nullable.
 */
package com.ixdenix.driver.domain.entity.profile.badges

import com.google.gson.annotations.SerializedName

data class BadgeDataEntity(
    @SerializedName("badges")
    val badges: ArrayList<BadgeEntity>?,
    @SerializedName("badge_empty_message")
    val badgeEmptyMessage: String?,
    @SerializedName("inactive_reason")
    val inactiveReason: String?
) {

    /**
     * The no-argument constructor sets all three fields to null.
     */
    constructor() : this(null, null, null)
}
