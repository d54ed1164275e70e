package com.ixdenix.driver.domain.entity.profile.badges

import com.google.gson.annotations.SerializedName

data class BadgeRootEntity(
    @SerializedName("data")
    val data: BadgeDataEntity
)
