package com.ixdenix.driver.utility.remote;

import android.content.Context;
import com.ixdenix.driver.domain.NotificationSoundConfig;
import com.ixdenix.driver.domain.entity.DriverTypeRes;
import com.ixdenix.driver.domain.entity.RideWaitingTimerMessage;
import com.ixdenix.driver.domain.entity.TrackerConfig;
import com.ixdenix.driver.domain.entity.foodslotting.remnoteconfig.FoodManSlotConfig;
import com.ixdenix.driver.domain.entity.insurance.InsuranceConfig;
import com.ixdenix.driver.domain.entity.permissioninfo.PermissionInfo;
import com.ixdenix.driver.domain.entity.rideoffer.remoteconfig.RideOfferConfig;
import com.ixdenix.driver.domain.entity.vanilla.VanillaSetting;
import com.ixdenix.driver.ui.rides.cooldown.entity.CoolDownInfoText;

/**
 * Typed reads of remotely configured values and feature switches. Callers depend only on this
 * contract.
 */
public interface RemoteConfigService {

    String getConfigValue(String key);
    void refresh();
    VanillaSetting getVanillaSetting();
    boolean isVanillaEnabled();
    String getLocalizedText(String key);
    PermissionInfo getPermissionInfo();
    boolean isPermissionRequired();
    boolean isNotificationEnabled();
    boolean isTrackerEnabled();
    TrackerConfig getTrackerConfig();
    String getTitle(int locationId);
    String getSubtitle(int locationId);
    String getLabel(int locationId);
    String getDescription(int locationId);
    boolean isAutoAcceptEnabled();
    boolean isSoundEnabled();
    boolean isOverlayAllowed(Context context);
    long getRefreshInterval();
    boolean isCoolDownEnabled();
    boolean isInsuranceEnabled();
    InsuranceConfig.Insurance getInsurance(int city);
    String getServerUrl();
    long getTimeout();
    long getCacheDuration();
    boolean isFoodModeEnabled();
    NotificationSoundConfig getNotificationSoundConfig();
    CoolDownInfoText getCoolDownInfoText();
    RideWaitingTimerMessage getRideWaitingTimerMessage(int scope);
    boolean isRideWaitingTimerEnabled();
    FoodManSlotConfig getFoodManSlotConfig();
    RideOfferConfig getRideOfferConfig();
    /**
     * Nullable: callers must handle the case where no driver type matches this id pair.
     */
    DriverTypeRes getDriverType(int driverTypeId, int subDriverTypeId);
    Integer getMaxRideCount();
    boolean isWithinLimit(int count, int limit);

    boolean isLocationTrackingEnabled();
    /**
     * Per-feature switch looked up by numeric id, alongside the dedicated flags above.
     */
    boolean isEnabledFor(int featureId);
}
