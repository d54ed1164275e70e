package com.ixdenix.driver.ui.rides.cooldown.entity

import com.google.gson.annotations.SerializedName

/**
 * One cool-down text in each language the screen picks from by locale.
 */
data class Description(
    @SerializedName("en")
    val en: String,
    @SerializedName("bn")
    val bn: String,
    @SerializedName("ne")
    val ne: String
)
