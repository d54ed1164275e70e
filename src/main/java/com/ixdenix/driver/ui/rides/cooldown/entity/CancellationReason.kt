package com.ixdenix.driver.ui.rides.cooldown.entity

import com.google.gson.annotations.SerializedName

/**
 * A title, a description and the time message, read by Gson.
 */
data class CancellationReason(
    @SerializedName("description")
    val description: Description,
    @SerializedName("title")
    val title: Title,
    @SerializedName("time_message")
    val timeMessage: Description
)
