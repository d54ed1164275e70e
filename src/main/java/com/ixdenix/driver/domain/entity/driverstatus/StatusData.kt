package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

/**
 * Groups every status section, each declared non-null; JSON key config fills CapabilityConfig.
 */
data class StatusData(
    @SerializedName("active_order")
    val activeOrder: ActiveOrder,
    @SerializedName("cooldown")
    val coolDown: CoolDown,
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("settings")
    val settings: Settings,
    @SerializedName("support")
    val support: Support,
    @SerializedName("suspended")
    val suspended: Suspended,
    @SerializedName("config")
    val config: CapabilityConfig
)
