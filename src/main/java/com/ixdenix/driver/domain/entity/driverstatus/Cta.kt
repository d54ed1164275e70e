package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

/**
 * A call to action: the link text and the deep link it opens.
 */
data class Cta(
    @SerializedName("text") val text: String,
    @SerializedName("deep_link") val deepLink: String
)
