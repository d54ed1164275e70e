package com.ixdenix.driver.domain.entity.today

import com.google.gson.annotations.SerializedName

data class TodayEarningsResponse(
    @SerializedName("data")
    val data: TodayEarningData
)
