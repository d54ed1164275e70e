/*
 * Gson model for the avoid-lock block: title, description and button texts, each mapped by its
 * JSON key.
 */
package com.ixdenix.driver.ui.rides.cooldown.entity

import com.google.gson.annotations.SerializedName

data class AvoidLock(
    @SerializedName("description")
    val description: Description,
    @SerializedName("title")
    val title: Title,
    @SerializedName("button")
    val button: Title
)
