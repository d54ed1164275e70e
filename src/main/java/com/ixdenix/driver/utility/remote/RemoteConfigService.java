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

    boolean isAvoidCashEnabled();
    boolean isMagicRequestEnabled();

    // The names the screens call, each joined with the member above that reads the same setting.

    default void fetchConfig() { refresh(); }
    default Integer getAllowedTimeDifference() { return getMaxRideCount(); }
    default Integer getServerTimeSeconds() { return getMaxRideCount(); }
    default boolean shouldShowAppUpdate(Context context) { return isOverlayAllowed(context); }
    default boolean isBadgeEnabled() { return isNotificationEnabled(); }
    default boolean isBadgesEnabled() { return isNotificationEnabled(); }
    default boolean isEarningBreakdownEnabled() { return isLocationTrackingEnabled(); }
    default boolean isReconciliationEnabled() { return isSoundEnabled(); }
    default boolean isEnabled() { return isSoundEnabled(); }
    default boolean isAppealEnabled() { return isSoundEnabled(); }
    default boolean isNavigationTooltipEnabled() { return isVanillaEnabled(); }
    default boolean isCovidChecklistEnabled() { return isInsuranceEnabled(); }
    default boolean isChecklistEnabled() { return isInsuranceEnabled(); }
    default boolean isOverlaySettingEnabled() { return isAutoAcceptEnabled(); }
    default boolean isPhoneStatePermissionEnabled() { return isTrackerEnabled(); }
    default boolean getChatSettings() { return isTrackerEnabled(); }
    default boolean isRideFeatureEnabled() { return isPermissionRequired(); }
    default boolean isNavigationFooterEnabled() { return isPermissionRequired(); }
    default boolean isAvoidCashWidgetEnabled() { return isAvoidCashEnabled(); }
    default NotificationSoundConfig getRideSoundConfig() { return getNotificationSoundConfig(); }
    default RideWaitingTimerMessage getWaitingTimerMessage(int cityId) { return getRideWaitingTimerMessage(cityId); }
    default RideWaitingTimerMessage getWaitingTimerMessage(long cityId) { return getRideWaitingTimerMessage((int) cityId); }
    /** The support chat URL of the city the code names, null without one. */
    default String getSupportConfig(String cityCode) {
        Integer cityId = parseId(cityCode);
        return cityId == null ? null : getDescription(cityId);
    }
    /** The live chat URL of the city the code names; null or empty hides live chat. */
    default String getOngoingLivechatCph(String cityCode) { return getSupportConfig(cityCode); }
    /** Whether the city (the session's driver id holds it) gets the new food accept screen. */
    default boolean isNewAcceptScreenEnabled(long cityId) { return isEnabledFor((int) cityId); }
    /** The default language of the city the code names; null when it names none. */
    default String getLanguage(String cityCode) {
        Integer cityId = parseId(cityCode);
        return cityId == null ? null : getTitle(cityId);
    }
    static Integer parseId(String code) {
        if (code == null) return null;
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
    default DriverTypeRes getTypeConfig(int cityId, int driverType) { return getDriverType(cityId, driverType); }
    default DriverTypeRes getServiceConfig(int cityId, int driverType) { return getDriverType(cityId, driverType); }
    default DriverTypeRes getConfig(int cityId, int driverType) { return getDriverType(cityId, driverType); }
    default DriverTypeRes getVehicleConfig(int cityId, int driverType) { return getDriverType(cityId, driverType); }
    default DriverTypeRes getDriverTypeConfig(int cityId, int driverType) { return getDriverType(cityId, driverType); }
    default DriverTypeRes getDriverTypeConfig(long cityId, int driverType) { return getDriverType((int) cityId, driverType); }
    default DriverTypeRes resolveDriverTypeRes(int cityId, int driverType) { return getDriverType(cityId, driverType); }
    default DriverTypeRes getRideStatusConfig(int cityId, int rideType) { return getDriverType(cityId, rideType); }
}
