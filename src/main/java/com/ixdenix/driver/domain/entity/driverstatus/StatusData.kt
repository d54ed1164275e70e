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
    val config: CapabilityConfig,
    @SerializedName("subscription")
    private val _subscription: SubscriptionState? = null,
    @SerializedName("food_config")
    private val _foodConfig: FoodConfig? = null,
    @SerializedName("block_status")
    private val _blockStatus: BlockStatus? = null,
    @SerializedName("alert_status")
    private val _alertStatus: AlertStatus? = null
) {
    /** A missing section reads as not active, not enabled, not blocked and not visible. */
    val subscription: SubscriptionState
        get() = _subscription ?: SubscriptionState()

    val foodConfig: FoodConfig
        get() = _foodConfig ?: FoodConfig()

    val blockStatus: BlockStatus
        get() = _blockStatus ?: BlockStatus()

    val alertStatus: AlertStatus
        get() = _alertStatus ?: AlertStatus()
}

/** Whether the driver's subscription is active. */
data class SubscriptionState(
    @SerializedName("is_active")
    val isActive: Boolean = false
)

/** Whether food requests are switched on for the driver. */
data class FoodConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false
)

/** A block on the driver, beside the suspension in Suspended. */
data class BlockStatus(
    @SerializedName("is_blocked")
    val isBlocked: Boolean = false
)

/** Whether the home screen shows its alert. */
data class AlertStatus(
    @SerializedName("is_visible")
    val isVisible: Boolean = false
)
