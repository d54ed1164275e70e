/*
 * Gson data class for one compliment with a title, an icon and a count that defaults to 0.
 */
package com.ixdenix.driver.domain.entity.profile.compliments

import com.google.gson.annotations.SerializedName

data class ComplimentEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("count")
    val count: Int = 0
)
