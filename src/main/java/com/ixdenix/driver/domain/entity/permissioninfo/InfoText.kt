package com.ixdenix.driver.domain.entity.permissioninfo

import com.google.gson.annotations.SerializedName

/**
 * One text of the permission screen in each app language, keyed like LocalisedText; a missing
 * language leaves null.
 */
class InfoText {
    @SerializedName("en")
    val english: String? = null
    @SerializedName("bn")
    val bengali: String? = null
    @SerializedName("ne")
    val nepali: String? = null
}
