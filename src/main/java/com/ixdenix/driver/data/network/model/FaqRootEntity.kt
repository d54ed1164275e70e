package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.oldentity.faq.Faq

data class FaqRootEntity(
    @SerializedName("data")
    val data: List<Faq>
)
