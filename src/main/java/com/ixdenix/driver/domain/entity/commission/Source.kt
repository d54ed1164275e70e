package com.ixdenix.driver.domain.entity.commission

import com.google.gson.annotations.SerializedName

/**
 * Where a commission rate comes from, as the server sends it under "source".
 */
data class Source(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("id")
    val id: String? = null
)
