package com.ixdenix.driver.data.preferences.session;

import com.ixdenix.driver.domain.entity.appsetting.Topup;
import com.ixdenix.driver.domain.entity.profile.AccountInfo;
import com.ixdenix.driver.domain.entity.tracker.LocationInfo;
import com.ixdenix.driver.domain.entity.tracker.OrderTrackerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the driver's persisted session state. Most values come as a setter/getter pair, and
 * the storage and defaults are left to implementations.
 */
public interface Session {
    void setInitialized(boolean value);
    boolean isInitialized();

    void setLastSyncTime(long lastSyncTime);
    long getLastSyncTime();

    void setSessionActive(boolean sessionActive);
    boolean isSessionActive();

    void setAppInForeground(boolean foreground);
    boolean isAppInForeground();

    void setLanguage(String preference);
    String getPreferredLanguage();

    void setRegistrationId(String regId);
    String getRegistrationId();

    void setDriverVerified(boolean verified);
    boolean isDriverVerified();

    void setTopupEnabled(boolean topupEnabled);
    boolean isTopupEnabled();

    void setCashOnly(boolean cashOnly);
    boolean isCashOnly();

    void setDriverType(int driverType);
    String getDeviceName();

    void setGcmRegistered(boolean registered);
    boolean isGcmRegistered();

    /**
     * Nullable, so callers must handle a session where no account info is stored.
     */
    AccountInfo getAccountInfo();
    void setAccountInfo(AccountInfo account);

    /**
     * Driver id, address and auth token are nullable, unlike the other profile strings, so check
     * them before use.
     */
    long getDriverId();
    String getUserName();
    String getPhoneNumber();
    boolean getCashEnabled();
    String getCountryName();
    String getCountryCode();
    String getCurrency();
    String getCityName();
    String getAddress();
    void setAuthToken(String authToken);
    String getAuthToken();
    void setCashEnabled(boolean enabled);
    void setCityId(int cityId);
    int getCityId();
    void setCountryName(String countryName);
    void setCountryCode(String countryCode);
    void setCurrency(String currency);
    void setCityName(String cityName);
    void setAddress(String address);
    void setDeviceId(String deviceId);
    void setSessionId(String sessionId);
    void setUserName(String username);
    void setPhoneNumber(String phoneNumber);
    void setVehicleNumber(String vehicleNumber);

    void setDriverId(long driverId);
    void setVersionCode(int versionCode);
    void setAccessToken(String accessToken);
    int getVersionCode();

    /**
     * A property, and a separate member from setVersionCode/getVersionCode.
     */
    int getAppVersion();
    void setAppVersion(int appVersion);

    void setUserNickname(String nickname);
    String getUserNickname();

    final class DefaultValue {}

    void setRegisteredToVerify(boolean registeredToVerify);
    boolean getRegisteredToVerify();
    void setDriverDetailsChangeMessageStatus(int driverDetailsChangeMessageStatus);
    int getDriverDetailsChangeMessageStatus();
    void setIsBackgroundRequestEnabled(boolean backgroundRequestEnabled);
    boolean getIsBackgroundRequestEnabled();
    void setIsBackgroundRequestPopupVisible(boolean backgroundRequestPopupVisible);
    boolean getIsBackgroundRequestPopupVisible();
    void setAgoraChannelId(String agoraChannelId);
    String getAgoraChannelId();
    void setIsVoiceCallEnabled(boolean voiceCallEnabled);
    boolean getIsVoiceCallEnabled();
    /**
     * Nullable result: callers must handle an order code that has no tracker.
     */
    OrderTrackerInfo findOrderTracker(String orderCode);
    void setBroadCast(boolean isBroadCast);
    boolean getBroadCast();
    /**
     * Writes an int under a key the caller supplies, not under one fixed by this contract.
     */
    void saveIntValue(String key, int value);
    /**
     * Element types are unchecked (List<*>), so callers must cast each item.
     */
    List<?> getStoredItems();
    List<?> getCachedItems();
    /**
     * Takes ArrayList, not List, so a read-only list has to be copied first.
     */
    void setCachedItems(ArrayList<?> items);
    Topup getTopup();
    void setTopup(Topup topup);
    boolean getIsOnboardingDeeplinkPerformed();
    void setIsOnboardingDeeplinkPerformed(boolean isOnboardingDeeplinkPerformed);
    void clearSession();
    boolean getWifiEnabled();
    void setWifiEnabled(boolean wifiEnable);
    void clearImmortalDriverSession();
    void clearBackgroundLocation();
    void setDashboardLocationPermissionShow(boolean value);
    boolean getDashboardLocationPermissionShow();
    void setMyLocationClicked(boolean value);
    boolean getMyLocationClicked();
    void setIsOtpSecurityEnabled(boolean value);
    boolean getIsOtpSecurityEnabled();
    boolean isTripActive();
    void setTripActive(boolean value);
    long getTripStartedAt();
    void setTripStartedAt(long value);
    void setDriverOnboardStatus(int value);
    int getDriverOnboardStatus();
    void setDriverOnboardStatusTimestamp(long value);
    long getDriverOnboardStatusTimestamp();
    void setIsRiderHome(boolean value);
    boolean getIsRiderHome();
    void setIsShowRiderHomeTutorial(boolean value);
    boolean getIsShowRiderHomeTutorial();
    void setIsLowWiFiSignal(boolean value);
    boolean getIsLowWiFiSignal();
    void setIsLowNetworkSignal(boolean value);
    boolean getIsLowNetworkSignal();
    void setDutyLocationLatLang(String dutyLocationLatLang);
    String getDutyLocationLatLang();
    void setIsLowRamLowStoreDevice(boolean value);
    boolean getIsLowRamLowStoreDevice();
    void setShouldShowGeoJsonDialog(boolean shouldShowGeoJsonDialog);
    boolean getShouldShowGeoJsonDialog();

    void setLoggedIn(boolean value);
    boolean isLoggedIn();
    void setChangingLanguage(boolean value);
    boolean isChangingLanguage();
    void setHasRides(boolean value);
    boolean hasRides();
    void setHasPendingRides(boolean value);
    boolean hasPendingRides();
    void setHasPendingMart(boolean value);
    boolean hasPendingMart();
    void setHasSchedule(boolean value);
    boolean hasSchedule();
    void setHasActiveParcel(boolean value);
    boolean hasActiveParcel();
    void setFoodRequestActive(boolean value);
    boolean isFoodRequestActive();
    boolean isRideControllerActivity();

    void setOnline(boolean online);
    boolean isOnline();
    boolean isAppInBackground();
    void setAppInBackground(boolean appInBackground);
    void setTokenExpiry(long accessTokenExpireInMilli);
    long getTokenExpiry();
    long getParcelId();
    void setParcelId(long parcelId);
    String getRefreshToken();
    void setRefreshToken(String refreshToken);
    void setRentalActive(boolean rentalActive);
    boolean isRentalActive();
    LocationInfo getLocationInfo();
    void setLocationInfo(LocationInfo locationInfo);
    void removeRideOrderId(String orderId);
    boolean isVerified();
    void setVerified(boolean verified);
    void setRentalTripId(String rentalTripId);
    String getRentalTripId();
    void setCanDoFood(boolean canDoFood);
    boolean canDoFood();
    String getAccessToken();
    void setSubscriptionDataUpdateRequired(boolean required);
    boolean isSubscriptionDataUpdateRequired();
    boolean isFromLogin();
    boolean isRideOfferModelActive();
    void setRideOfferModelActive(boolean active);
    boolean isQuestActive();
    void setQuestActive(boolean questActive);
    void setCountryId(int countryId);
    int getCountryId();
    boolean isParcelDataUpdateRequiredFromPush();
    void setParcelDataUpdateRequiredFromPush(boolean required);
    void updateSuccessfulSyncCount(String orderId, int type);
    void setUserUuid(String uuid);
    String getUserUuid();
    boolean shouldResetDriverStatusSeekbar();
    void setShouldResetDriverStatusSeekbar(boolean shouldReset);
    boolean isPayServiceActive();
    void setPayServiceActive(boolean payServiceActive);
    void clearFoodOrderIds();
    String getDob();
    void setDob(String dob);
    void setRentalTripStarted(boolean started);
    boolean isRentalTripStarted();
    void removeFoodOrderId(String orderId);
    void deviceBooted();
    boolean shouldUpdateDriverSubscriptionData();
    void setShouldUpdateDriverSubscriptionData(boolean shouldUpdate);
    String getProfilePicture();
    void setProfilePicture(String profilePicture);
    void setFoodManSlotDayLimit(int limit);
    int getFoodManSlotDayLimit();
    boolean hasActiveRental();
    void setHasActiveRental(boolean hasActiveRental);
    List<String> getAllRideOrderIds();
    String getGrantType();
    void setGrantType(String grantType);
    void setFcmRegistered(boolean fcmRegistered);
    boolean isFcmRegistered();
    void setFullName(String fullName);
    String getFullName();
    void setSupportNumber(String supportNumber);
    String getSupportNumber();
    void setDriverSuspended(boolean suspended);
    boolean isDriverSuspended();
    boolean isChatActive();
    void setChatActive(boolean chatActive);
    boolean canDoRental();
    void setCanDoRental(boolean canDoRental);
    void setFcmToken(String fcmToken);
    String getPhoneModel();
    void setPhoneModel(String phoneModel);
    int getGender();
    void setGender(int gender);
    boolean isInAppSoundEnabled();
    void setInAppSoundEnabled(boolean enabled);
    void setRideDataUpdateRequiredFromPush(boolean required);
    boolean isRideDataUpdateRequiredFromPush();
    int getDriverType();
    boolean isUserPayRegistered();
    void setUserPayRegistered(boolean registered);
    void setRideOrderIds(ArrayList<String> activeRideIds);
    String getEmail();
    void setEmail(String email);
    boolean isSubscriptionCallRequired();
    void setSubscriptionCallRequired(boolean required);
    void setShouldResetNotificationCount(boolean shouldReset);
    boolean shouldResetNotificationCount();
    String getCurrentLocationConfig();
    void setCurrentLocationConfig(String currentLocationConfig);
    void setLastKnownPingPurpose(String pingPurpose);
    String getLastKnownPingPurpose();
    boolean isOpenForRental();
    void setOpenForRental(boolean openForRental);
    boolean shouldExcludeTodayFromSlotBooking();
    void setShouldExcludeTodayFromSlotBooking(boolean exclude);
    void resetRideState();
    void setFoodOrderId(String orderId);
    boolean isDeviceSleepPreventionEnabled();
    void setDeviceSleepPreventionEnabled(boolean enabled);
    boolean isFoodManSlottingEnabled();
    void setFoodManSlottingEnabled(boolean enabled);
    List<String> getAllFoodOrderId();
    boolean isMagicRequestEnabled();
    void setMagicRequestEnabled(boolean enabled);
    boolean isFoodManSlotDataUpdateRequired();
    void setFoodManSlotDataUpdateRequired(boolean required);
    void increaseLocationPingAttempt(int type);
    OrderTrackerInfo getTrackerInfoById(String orderId);

    boolean isAutoAccept();
    void setAutoAccept(boolean value);
    boolean isVibrationEnabled();
    void setVibrationEnabled(boolean value);
    boolean isSoundEnabled();
    void setSoundEnabled(boolean value);
    boolean isOnlineToggleDisabled();
    void setOnlineToggleDisabled(boolean value);
    boolean isGpsEnabled();
    default boolean getGpsEnabled() { return isGpsEnabled(); }
    void setGpsEnabled(boolean value);
    boolean isNotificationsEnabled();
    void setNotificationsEnabled(boolean value);
    boolean isPingAllowed();
    void setPingAllowed(boolean value);
    boolean isDriverOnline();
    void setDriverOnline(boolean value);
    boolean isRentalConfigEnabled();
    void setRentalConfigEnabled(boolean value);
    boolean isMagicNotificationEnabled();
    void setMagicNotificationEnabled(boolean value);
    boolean isMagicRequestAllowed();
    void setMagicRequestAllowed(boolean value);
    boolean isDarkMode();
    void setDarkMode(boolean value);
    boolean isActiveRideSyncEnabled();
    void setActiveRideSyncEnabled(boolean value);
    boolean isPushTokenSynced();
    void setPushTokenSynced(boolean value);
    boolean isAcceptingOrders();
    void setAcceptingOrders(boolean value);
    boolean isWaitingTimeStarted();
    void setWaitingTimeStarted(boolean value);
    boolean isLocationTracking();
    void setLocationTracking(boolean value);
    boolean isRideAllowed();
    void setRideAllowed(boolean value);
    boolean isOfflineMode();
    void setOfflineMode(boolean value);
    boolean isWalletEnabled();
    void setWalletEnabled(boolean value);
    boolean isTutorialShown();
    void setTutorialShown(boolean value);
    boolean getDebugMode();
    void setDebugMode(boolean value);
    int getBuildNumber();
    void setBuildNumber(int value);
    int getRideCount();
    void setRideCount(int value);
    int getRetryCount();
    void setRetryCount(int value);
    int getVolumeLevel();
    void setVolumeLevel(int value);
    int getVehicleType();
    void setVehicleType(int value);
    int getDriverTypeId();
    void setDriverTypeId(int value);
    String getFcmToken();
    String getLanguageCode();
    void setLanguageCode(String value);
    String getGcmSenderId();
    void setGcmSenderId(String value);
    String getDriverPhone();
    void setDriverPhone(String value);
    String getTokenType();
    void setTokenType(String value);
    String getDeviceToken();
    void setDeviceToken(String value);
    String getLastMessage();
    void setLastMessage(String value);
    String getDeviceId();
    String getVehicleNumber();
    long getServerTime();
    void setServerTime(long value);
    long getUserId();
    void setUserId(long value);
    List<String> getRideList();
    void setRideList(List<String> value);
    List<String> getPendingRides();
    void setPendingRides(List<String> value);
    long getLastRideTime();
    void setLastRideTime(long value);
    int verificationStatus();
    String verificationDetail();

    void setReferralShown(boolean value);
    boolean isReferralShown();

    void setReferralEnabled(boolean value);
    boolean isReferralEnabled();

    void setPaused(boolean value);
    boolean isPaused();

    void setSubscriptionRequired(boolean value);
    boolean isSubscriptionRequired();

    void setRideControllerActive(boolean value);
    boolean isRideControllerActive();

    boolean isMediaNotification();

    boolean isPhoneVerified();

    boolean isMapEnabled();

    boolean isSubscriptionTabsEnabled();

    boolean isDeliverySlotEligible();

    int getServiceType();

    int getRiderCount();

    int getDriverTypeCode();

    void setSubscriptionPurchased(boolean purchased);

    void setHasPendingPaymentConfirmation(boolean pending);
    boolean getHasPendingPaymentConfirmation();

    void setPendingFoodSlotRefresh(boolean pending);
    boolean hasPendingFoodSlotRefresh();

    String getPayoutAccountLabel();

    boolean isActionLocked();

    boolean isActionSuspended();

    boolean isRideBlocked();

    boolean isStatusBlocked();

    int getDriverAppMode();

    boolean isFinishOnBackRequired();

    boolean isExitOnBackRequired();

    int getSupportLineType();

    void setPaymentRefreshPending(boolean pending);
    boolean getPaymentRefreshPending();

    int getSupportStatus();
    int getSubscriptionFlag();
}
