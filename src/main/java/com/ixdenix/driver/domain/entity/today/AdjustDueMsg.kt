package com.ixdenix.driver.domain.entity.today

import com.google.gson.annotations.SerializedName

data class AdjustDueMsg(
    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?
)
