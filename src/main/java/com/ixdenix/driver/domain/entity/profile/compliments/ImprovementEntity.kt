/*
 * Gson data class for one improvement. Its count defaults to 0 and is private, yet it still takes
 * part in equals, hashCode and toString.
 */
package com.ixdenix.driver.domain.entity.profile.compliments

import com.google.gson.annotations.SerializedName

data class ImprovementEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("count")
    private val count: Int = 0
)
