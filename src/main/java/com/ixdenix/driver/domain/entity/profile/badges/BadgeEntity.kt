/*
 * Gson data class for one badge. The private id cannot be read from outside, yet it still takes
 * part in equals, hashCode and toString.
 */
package com.ixdenix.driver.domain.entity.profile.badges

import com.google.gson.annotations.SerializedName

data class BadgeEntity(
    @SerializedName("id")
    private val id: String,
    @SerializedName("record")
    val record: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String
)
