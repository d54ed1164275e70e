package com.ixdenix.driver.domain.entity.cancellation

import com.google.gson.annotations.SerializedName

data class CancellationReasons(
    @SerializedName("reasons")
    val reasons: List<CancellationReason>
)
