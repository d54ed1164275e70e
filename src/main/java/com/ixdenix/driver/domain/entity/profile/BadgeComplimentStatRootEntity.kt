package com.ixdenix.driver.domain.entity.profile

import com.google.gson.annotations.SerializedName

data class BadgeComplimentStatRootEntity(
    @SerializedName("data")
    private val data: BadgeComplimentStatEntity
) {
    fun badgeComplimentStat(): BadgeComplimentStatEntity = data
}
