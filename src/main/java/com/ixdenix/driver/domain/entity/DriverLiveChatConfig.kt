package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

data class DriverLiveChatConfig(
    @SerializedName("url")
    val url: String
)
