package com.ixdenix.driver.utility.remote

import android.content.Context
import com.ixdenix.driver.domain.NotificationSoundConfig
import com.ixdenix.driver.domain.entity.DriverTypeRes
import com.ixdenix.driver.domain.entity.RideWaitingTimerMessage
import com.ixdenix.driver.domain.entity.TrackerConfig
import com.ixdenix.driver.domain.entity.foodslotting.remnoteconfig.FoodManSlotConfig
import com.ixdenix.driver.domain.entity.insurance.InsuranceConfig
import com.ixdenix.driver.domain.entity.permissioninfo.PermissionInfo
import com.ixdenix.driver.domain.entity.rideoffer.remoteconfig.RideOfferConfig
import com.ixdenix.driver.domain.entity.vanilla.VanillaSetting
import com.ixdenix.driver.ui.rides.cooldown.entity.CoolDownInfoText

/**
 * Typed reads of remotely configured values and feature switches. Callers depend only on this
 * contract.
 */
interface RemoteConfigService {

    fun getConfigValue(key: String): String
    fun refresh()
    fun getVanillaSetting(): VanillaSetting
    fun isVanillaEnabled(): Boolean
    fun getLocalizedText(key: String): String
    fun getPermissionInfo(): PermissionInfo
    fun isPermissionRequired(): Boolean
    fun isNotificationEnabled(): Boolean
    fun isTrackerEnabled(): Boolean
    fun getTrackerConfig(): TrackerConfig
    fun getTitle(locationId: Int): String
    fun getSubtitle(locationId: Int): String
    fun getLabel(locationId: Int): String
    fun getDescription(locationId: Int): String
    fun isAutoAcceptEnabled(): Boolean
    fun isSoundEnabled(): Boolean
    fun isOverlayAllowed(context: Context): Boolean
    fun getRefreshInterval(): Long
    fun isCoolDownEnabled(): Boolean
    fun isInsuranceEnabled(): Boolean
    fun getInsurance(city: Int): InsuranceConfig.Insurance
    fun getServerUrl(): String
    fun getTimeout(): Long
    fun getCacheDuration(): Long
    fun isFoodModeEnabled(): Boolean
    fun getNotificationSoundConfig(): NotificationSoundConfig
    fun getCoolDownInfoText(): CoolDownInfoText
    fun getRideWaitingTimerMessage(scope: Int): RideWaitingTimerMessage
    fun isRideWaitingTimerEnabled(): Boolean
    fun getFoodManSlotConfig(): FoodManSlotConfig
    fun getRideOfferConfig(): RideOfferConfig
    /**
     * Nullable: callers must handle the case where no driver type matches this id pair.
     */
    fun getDriverType(driverTypeId: Int, subDriverTypeId: Int): DriverTypeRes?
    fun getMaxRideCount(): Int?
    fun isWithinLimit(
        count: Int,
        limit: Int,
    ): Boolean

    fun isLocationTrackingEnabled(): Boolean
    /**
     * Per-feature switch looked up by numeric id, alongside the dedicated flags above.
     */
    fun isEnabledFor(featureId: Int): Boolean
}
