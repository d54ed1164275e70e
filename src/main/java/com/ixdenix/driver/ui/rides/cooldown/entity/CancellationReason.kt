package com.ixdenix.driver.ui.rides.cooldown.entity

import com.google.gson.annotations.SerializedName

/**
 * Same JSON shape as AvoidLock: a title and a description read by Gson.
 */
data class CancellationReason(
    @SerializedName("description")
    val description: Description,
    @SerializedName("title")
    val title: Title
)
