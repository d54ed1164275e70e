package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

data class OrderQuestStatusResponse(
    @SerializedName("data")
    val data: OrderQuestStatus?
)
