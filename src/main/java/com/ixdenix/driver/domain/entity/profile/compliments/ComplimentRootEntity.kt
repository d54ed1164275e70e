package com.ixdenix.driver.domain.entity.profile.compliments

import com.google.gson.annotations.SerializedName

data class ComplimentRootEntity(
    @SerializedName("data")
    val data: ComplimentDataEntity
)
