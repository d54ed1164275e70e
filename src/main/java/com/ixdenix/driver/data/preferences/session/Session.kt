package com.ixdenix.driver.data.preferences.session

import com.ixdenix.driver.domain.entity.appsetting.Topup
import com.ixdenix.driver.domain.entity.profile.AccountInfo
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.domain.entity.tracker.OrderTrackerInfo

/**
 * Contract for the driver's persisted session state. Most values come as a setter/getter pair, and
 * the storage and defaults are left to implementations.
 */
interface Session {
    fun setInitialized(boolean: Boolean)
    fun isInitialized(): Boolean

    fun setLastSyncTime(lastSyncTime: Long)
    fun getLastSyncTime(): Long

    fun setSessionActive(sessionActive: Boolean)
    fun isSessionActive(): Boolean

    fun setAppInForeground(foreground: Boolean)
    fun isAppInForeground(): Boolean

    fun setLanguage(preference: String)
    fun getPreferredLanguage(): String

    fun setRegistrationId(regId: String)
    fun getRegistrationId(): String

    fun setDriverVerified(verified: Boolean)
    fun isDriverVerified(): Boolean

    fun setTopupEnabled(topupEnabled: Boolean)
    fun isTopupEnabled(): Boolean

    fun setCashOnly(cashOnly: Boolean)
    fun isCashOnly(): Boolean

    fun setDriverType(driverType: Int)
    fun getDeviceName(): String

    fun setGcmRegistered(registered: Boolean)
    fun isGcmRegistered(): Boolean

    /**
     * Nullable, so callers must handle a session where no account info is stored.
     */
    fun getAccountInfo(): AccountInfo?
    fun setAccountInfo(account: AccountInfo)

    /**
     * Driver id, address and auth token are nullable, unlike the other profile strings, so check
     * them before use.
     */
    fun getDriverId(): Long
    fun getUserName(): String
    fun getPhoneNumber(): String
    fun getCashEnabled(): Boolean
    fun getCountryName(): String
    fun getCountryCode(): String
    fun getCurrency(): String
    fun getCityName(): String
    fun getAddress(): String?
    fun setAuthToken(authToken: String)
    fun getAuthToken(): String?
    fun setCashEnabled(enabled: Boolean)
    fun setCityId(cityId: Int)
    fun getCityId(): Int
    fun setCountryName(countryName: String)
    fun setCountryCode(countryCode: String)
    fun setCurrency(currency: String)
    fun setCityName(cityName: String?)
    fun setAddress(address: String)
    fun setDeviceId(deviceId: String)
    fun setSessionId(sessionId: String)
    fun setUserName(username: String)
    fun setPhoneNumber(phoneNumber: String)
    fun setVehicleNumber(vehicleNumber: String)

    fun setDriverId(driverId: Long)
    fun setVersionCode(versionCode: Int)
    fun setAccessToken(accessToken: String)
    fun getVersionCode(): Int

    /**
     * A property, and a separate member from setVersionCode/getVersionCode.
     */
    var appVersion: Int

    fun setUserNickname(nickname: String)
    fun getUserNickname(): String

    object DefaultValue

    fun setRegisteredToVerify(registeredToVerify: Boolean)
    fun getRegisteredToVerify(): Boolean
    fun setDriverDetailsChangeMessageStatus(driverDetailsChangeMessageStatus: Int)
    fun getDriverDetailsChangeMessageStatus(): Int
    fun setIsBackgroundRequestEnabled(backgroundRequestEnabled: Boolean)
    fun getIsBackgroundRequestEnabled(): Boolean
    fun setIsBackgroundRequestPopupVisible(backgroundRequestPopupVisible: Boolean)
    fun getIsBackgroundRequestPopupVisible(): Boolean
    fun setAgoraChannelId(agoraChannelId: String)
    fun getAgoraChannelId(): String
    fun setIsVoiceCallEnabled(voiceCallEnabled: Boolean)
    fun getIsVoiceCallEnabled(): Boolean
    /**
     * Nullable result: callers must handle an order code that has no tracker.
     */
    fun findOrderTracker(orderCode: String): OrderTrackerInfo?
    fun setBroadCast(isBroadCast: Boolean)
    fun getBroadCast(): Boolean
    /**
     * Writes an int under a key the caller supplies, not under one fixed by this contract.
     */
    fun saveIntValue(key: String, value: Int)
    /**
     * Element types are unchecked (List<*>), so callers must cast each item.
     */
    fun getStoredItems(): List<*>
    fun getCachedItems(): List<*>
    /**
     * Takes ArrayList, not List, so a read-only list has to be copied first.
     */
    fun setCachedItems(items: ArrayList<*>)
    fun getTopup():Topup?
    fun setTopup(topup: Topup?)
    fun getIsOnboardingDeeplinkPerformed():Boolean
    fun setIsOnboardingDeeplinkPerformed(isOnboardingDeeplinkPerformed:Boolean)
    fun clearSession()
    fun getWifiEnabled(): Boolean
    fun setWifiEnabled(wifiEnable: Boolean)
    fun clearImmortalDriverSession()
    fun clearBackgroundLocation()
    fun setDashboardLocationPermissionShow(value: Boolean)
    fun getDashboardLocationPermissionShow(): Boolean
    fun setMyLocationClicked(value: Boolean)
    fun getMyLocationClicked(): Boolean
    fun setIsOtpSecurityEnabled(value: Boolean)
    fun getIsOtpSecurityEnabled(): Boolean
    fun isTripActive(): Boolean
    fun setTripActive(value: Boolean)
    fun getTripStartedAt(): Long
    fun setTripStartedAt(value: Long)
    fun setDriverOnboardStatus(value: Int)
    fun getDriverOnboardStatus(): Int
    fun setDriverOnboardStatusTimestamp(value: Long)
    fun getDriverOnboardStatusTimestamp(): Long
    fun setIsRiderHome(value: Boolean)
    fun getIsRiderHome(): Boolean
    fun setIsShowRiderHomeTutorial(value: Boolean)
    fun getIsShowRiderHomeTutorial(): Boolean
    fun setIsLowWiFiSignal(value: Boolean)
    fun getIsLowWiFiSignal(): Boolean
    fun setIsLowNetworkSignal(value: Boolean)
    fun getIsLowNetworkSignal(): Boolean
    fun setDutyLocationLatLang(dutyLocationLatLang: String)
    fun getDutyLocationLatLang(): String
    fun setIsLowRamLowStoreDevice(value: Boolean)
    fun getIsLowRamLowStoreDevice(): Boolean
    fun setShouldShowGeoJsonDialog(shouldShowGeoJsonDialog: Boolean)
    fun getShouldShowGeoJsonDialog(): Boolean

    fun setLoggedIn(value: Boolean)
    fun isLoggedIn(): Boolean
    fun setChangingLanguage(value: Boolean)
    fun isChangingLanguage(): Boolean
    fun setHasRides(value: Boolean)
    fun hasRides(): Boolean
    fun setHasPendingRides(value: Boolean)
    fun hasPendingRides(): Boolean
    fun setHasPendingMart(value: Boolean)
    fun hasPendingMart(): Boolean
    fun setHasSchedule(value: Boolean)
    fun hasSchedule(): Boolean
    fun setHasActiveParcel(value: Boolean)
    fun hasActiveParcel(): Boolean
    fun setFoodRequestActive(value: Boolean)
    fun isFoodRequestActive(): Boolean
    fun isRideControllerActivity(): Boolean

    fun setOnline(online: Boolean)
    fun isOnline(): Boolean
    fun isAppInBackground(): Boolean
    fun setAppInBackground(appInBackground: Boolean)
    fun setTokenExpiry(accessTokenExpireInMilli: Long)
    fun getTokenExpiry(): Long
    fun getParcelId(): Long
    fun setParcelId(parcelId: Long)
    var refreshToken: String
    fun setRentalActive(rentalActive: Boolean)
    fun isRentalActive(): Boolean
    var locationInfo: LocationInfo
    fun removeRideOrderId(orderId: String)
    fun isVerified(): Boolean
    fun setVerified(verified: Boolean)
    fun setRentalTripId(rentalTripId: String)
    fun getRentalTripId(): String
    fun setCanDoFood(canDoFood: Boolean)
    fun canDoFood(): Boolean
    fun getAccessToken(): String
    fun setSubscriptionDataUpdateRequired(required: Boolean)
    fun isSubscriptionDataUpdateRequired(): Boolean
    fun isFromLogin(): Boolean
    fun isRideOfferModelActive(): Boolean
    fun setRideOfferModelActive(active: Boolean)
    fun isQuestActive(): Boolean
    fun setQuestActive(questActive: Boolean)
    fun setCountryId(countryId: Int)
    fun getCountryId(): Int
    fun isParcelDataUpdateRequiredFromPush(): Boolean
    fun setParcelDataUpdateRequiredFromPush(required: Boolean)
    fun updateSuccessfulSyncCount(orderId: String, type: Int)
    fun setUserUuid(uuid: String)
    fun getUserUuid(): String
    fun shouldResetDriverStatusSeekbar(): Boolean
    fun setShouldResetDriverStatusSeekbar(shouldReset: Boolean)
    fun isPayServiceActive(): Boolean
    fun setPayServiceActive(payServiceActive: Boolean)
    fun clearFoodOrderIds()
    fun getDob(): String
    fun setDob(dob: String)
    fun setRentalTripStarted(started: Boolean)
    fun isRentalTripStarted(): Boolean
    fun removeFoodOrderId(orderId: String)
    fun deviceBooted()
    fun shouldUpdateDriverSubscriptionData(): Boolean
    fun setShouldUpdateDriverSubscriptionData(shouldUpdate: Boolean)
    fun getProfilePicture(): String
    fun setProfilePicture(profilePicture: String?)
    fun setFoodManSlotDayLimit(limit: Int)
    fun getFoodManSlotDayLimit(): Int
    fun hasActiveRental(): Boolean
    fun setHasActiveRental(hasActiveRental: Boolean)
    fun getAllRideOrderIds(): MutableList<String>?
    var grantType: String
    fun setFcmRegistered(fcmRegistered: Boolean)
    fun isFcmRegistered(): Boolean
    fun setFullName(fullName: String)
    fun getFullName(): String
    fun setSupportNumber(supportNumber: String)
    fun getSupportNumber(): String
    fun setDriverSuspended(suspended: Boolean)
    fun isDriverSuspended(): Boolean
    fun isChatActive(): Boolean
    fun setChatActive(chatActive: Boolean)
    fun canDoRental(): Boolean
    fun setCanDoRental(canDoRental: Boolean)
    fun setFcmToken(fcmToken: String?)
    fun getPhoneModel(): String
    fun setPhoneModel(phoneModel: String?)
    fun getGender(): Int
    fun setGender(gender: Int)
    fun isInAppSoundEnabled(): Boolean
    fun setInAppSoundEnabled(enabled: Boolean)
    fun setRideDataUpdateRequiredFromPush(required: Boolean)
    fun isRideDataUpdateRequiredFromPush(): Boolean
    fun getDriverType(): Int
    fun isUserPayRegistered(): Boolean
    fun setUserPayRegistered(registered: Boolean)
    fun setRideOrderIds(activeRideIds: ArrayList<String>)
    fun getEmail(): String
    fun setEmail(email: String)
    fun isSubscriptionCallRequired(): Boolean
    fun setSubscriptionCallRequired(required: Boolean)
    fun setShouldResetNotificationCount(shouldReset: Boolean)
    fun shouldResetNotificationCount(): Boolean
    fun getCurrentLocationConfig(): String
    fun setCurrentLocationConfig(currentLocationConfig: String)
    fun setLastKnownPingPurpose(pingPurpose: String)
    fun getLastKnownPingPurpose(): String
    fun isOpenForRental(): Boolean
    fun setOpenForRental(openForRental: Boolean)
    fun shouldExcludeTodayFromSlotBooking(): Boolean
    fun setShouldExcludeTodayFromSlotBooking(exclude: Boolean)
    fun resetRideState()
    fun setFoodOrderId(orderId: String)
    fun isDeviceSleepPreventionEnabled(): Boolean
    fun setDeviceSleepPreventionEnabled(enabled: Boolean)
    fun isFoodManSlottingEnabled(): Boolean
    fun setFoodManSlottingEnabled(enabled: Boolean)
    fun getAllFoodOrderId(): MutableList<String>?
    fun isMagicRequestEnabled(): Boolean
    fun setMagicRequestEnabled(enabled: Boolean)
    fun isFoodManSlotDataUpdateRequired(): Boolean
    fun setFoodManSlotDataUpdateRequired(required: Boolean)
    fun increaseLocationPingAttempt(type: Int)
    fun getTrackerInfoById(orderId: String): OrderTrackerInfo?
}
