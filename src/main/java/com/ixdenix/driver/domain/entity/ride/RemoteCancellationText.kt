package com.ixdenix.driver.domain.entity.ride

import com.google.gson.annotations.SerializedName

/**
 * A cancellation dialog text from remote config, one entry per app language.
 */
data class RemoteCancellationText(
    @SerializedName("bn") val bn: String,
    @SerializedName("ne") val ne: String,
    @SerializedName("en") val en: String
)
