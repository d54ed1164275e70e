package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

data class QuestCompletionStatusRoot(
    @SerializedName("data")
    val data: ArrayList<QuestCompletionStatus>
)
