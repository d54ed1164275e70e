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
    fun getDriverId(): String?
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
    fun setCityName(cityName: String)
    fun setAddress(address: String)
    fun setDeviceId(deviceId: String)
    fun setSessionId(sessionId: String)
    fun setUserName(username: String)
    fun setPhoneNumber(phoneNumber: String)
    fun setVehicleNumber(vehicleNumber: String)

    fun setDriverId(driverId: String)
    fun setVersionCode(versionCode: Int)
    fun setAccessToken(accessToken: String)
    fun setRefreshToken(refreshToken: String)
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
    fun setLocationInfo(locationInfo: LocationInfo)
    fun getLocationInfo(): LocationInfo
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
}
