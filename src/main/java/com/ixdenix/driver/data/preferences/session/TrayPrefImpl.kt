/*
 * Keeps a driver's session state as key-value pairs in sessionTrayPrefMgr. Each
 * SharedPreferenceSession getter and setter becomes a read or write of one string key from the
 * companion object. Primitive values go through the typed get and put helpers. These fall back to
 * false, -1, -1L or an empty string, and turn a null write into a removal. Lists and objects are
 * stored as Gson JSON text through getObject and putObject. The init block brings older stores up
 * to the current key layout before any other call, and ride order ids are kept alongside a root of
 * per-order tracker records that the ride methods prune and extend together.
 */
package com.ixdenix.driver.data.preferences.session

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.domain.entity.appsetting.Topup
import com.ixdenix.driver.domain.entity.profile.AccountInfo
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.domain.entity.tracker.OrderTrackerInfo
import com.ixdenix.driver.domain.entity.tracker.OrderTrackerInfoRoot

/**
 * Implements SharedPreferenceSession on top of sessionTrayPrefMgr, with gson turning lists and
 * objects into JSON text; settingsPreference is used only by migrateLegacySettings.
 */
class TrayPrefImpl(
  private val sessionTrayPrefMgr: SessionTrayPrefMgr,
  private val gson: Gson,
  private val settingsPreference: SettingsPreference
) : SharedPreferenceSession {
  /**
   * Runs once per instance before any outside call. Constructor properties are already assigned at
   * this point, and trayVersion has no backing field, so the helpers called here read and write
   * the real store.
   */
  init {
    // getInt falls back to -1, so a store that has never had TRAY_VERSION written reads as -1,
    // which is the legacy case handled first.
    var version: Int = trayVersion
    // A stored 2 or higher skips the whole block. Because each step persists its new version, each
    // migration runs at most once per store.
    if (version < 2) {//todo Increase the upper bound whenever new migration is added
      when (version) {
        -1 -> { //  will migrate the old preferences data
          migrateLegacyUserPrefs()
          setTrayVersion(1) // update tray version, let the flow continue, so that migration 1 -> 2 will run in the next statement
          version = 1
        }
      }
      // Worked trace: a stored -1 is turned into 1 by the branch above, so nextVersion is 2. A
      // stored 1 also gives 2. Either way migrateLegacySettings runs once and 2 is written.
      val nextVersion: Int = version + 1
      when (nextVersion) {
        2 -> {// Migration 1 >>> 2
          migrateLegacySettings()
          // The version is written only after the migration body returns, so if
          // migrateLegacySettings throws, the stored version stays where it was and the
          // constructor fails with it.
          setTrayVersion(nextVersion)
        }
      }
    }
  }

  /**
   * Computed from the store on every read, so it always shows what setTrayVersion last persisted
   * rather than a cached value.
   */
  private val trayVersion: Int
    get() = getInt(TRAY_VERSION)

  private fun setTrayVersion(trayVersion: Int) {
    putInt(TRAY_VERSION, trayVersion)
  }

  override fun setOnline(online: Boolean) {
    putBoolean(USER_ONLINE_STATUS_NEW, online)
  }

  override fun isOnline(): Boolean {
    return getBoolean(USER_ONLINE_STATUS_NEW)
  }

  /**
   * An absent key reads as an empty string and yields null. After setAccountInfo(null) the stored
   * text is null, which Gson also parses to null, so both cases end the same.
   */
  override fun getAccountInfo(): AccountInfo? {
    val json = getString(KEY_ACCOUNT_INFO)
    return if (json.isEmpty()) null else gson.fromJson(json, AccountInfo::class.java)
  }

  override fun setAccountInfo(accountInfo: AccountInfo?) {
    // Gson serializes a null account as the text null, so the key stays present instead of being
    // removed as putString(key, null) would do.
    val json = gson.toJson(accountInfo)
    putString(KEY_ACCOUNT_INFO, json)
  }

  override fun isAppInBackground(): Boolean {
    return getBoolean(IS_APP_BACKGROUND)
  }

  override fun setAppInBackground(appInBackground: Boolean) {
    putBoolean(IS_APP_BACKGROUND, appInBackground)
  }

  override fun getPhoneNumber(): String {
    return getString(PHONE_NUMBER)
  }

  override fun setPhoneNumber(phoneNumber: String) {
    putString(PHONE_NUMBER, phoneNumber)
  }

  override fun setTokenExpiry(accessTokenExpireInMilli: Long) {
    putLong(ACCESS_TOKEN_EXPIRE_IN_MILLI, accessTokenExpireInMilli)
  }

  override fun getTokenExpiry(): Long {
    return getLong(ACCESS_TOKEN_EXPIRE_IN_MILLI)
  }

  override fun getParcelId(): Long {
    return getLong(PARCEL_ID)
  }

  override fun setParcelId(parcelId: Long) {
    putLong(PARCEL_ID, parcelId)
  }

  override fun getRefreshToken(): String = getString(REFRESH_TOKEN)

  override fun setRefreshToken(refreshToken: String) {
    putString(REFRESH_TOKEN, refreshToken)
  }

  override fun setRentalActive(rentalActive: Boolean) {
    putBoolean(IS_RENTAL_ACTIVE, rentalActive)
  }

  override fun isRentalActive(): Boolean {
    return getBoolean(IS_RENTAL_ACTIVE)
  }

  /**
   * getObject returns null for an absent key because Gson parses empty input to null. The elvis
   * then supplies LocationInfo(0.0, 0.0, false), so callers never receive null here.
   */
  override fun getLocationInfo(): LocationInfo {
    val locationInfo: LocationInfo? =
      getObject(LOCATION_INFO, object : TypeToken<LocationInfo>() {}) as LocationInfo?
    return locationInfo ?: LocationInfo(0.0, 0.0, false)
  }

  override fun setLocationInfo(locationInfo: LocationInfo) {
    // Stored as Gson JSON under LOCATION_INFO; clearBackgroundLocation removes this key, after
    // which the zero default above is returned.
    putObject(LOCATION_INFO, locationInfo)
  }

  /**
   * Reads the stored JSON list, drops orderId from it, and removes the matching ride tracker,
   * keeping the id list and the tracker root in step.
   */
  override fun removeRideOrderId(orderId: String) {
    val idList: ArrayList<String>? =
      getObject(RIDE_ORDER_IDS, object : TypeToken<ArrayList<String>>() {}) as ArrayList<String>?
    if (idList.isNullOrEmpty()) {
      // HAS_RIDES is cleared only here, when the stored list is absent or already empty. In that
      // branch the tracker record for orderId is not touched.
      setHasRides(false)
    } else {
      // Removes the first equal id and stops. setRideOrderIds appends an id only when it is not
      // already present, so that list holds each id once.
      val iterator = idList.listIterator()
      while (iterator.hasNext()) {
        if (iterator.next() == orderId) {
          iterator.remove()
          break
        }
      }
      // The list is written back even when orderId was not found, and the ride tracker for orderId
      // is then removed by id and ride type.
      putObject(RIDE_ORDER_IDS, idList)
      removeTrackerDataForOrderId(orderId, ORDER_TYPE_RIDE)
    }
  }

  override fun isVerified(): Boolean {
    return getBoolean(IS_VERIFIED_NEW)
  }

  override fun setVerified(verified: Boolean) {
    putBoolean(IS_VERIFIED_NEW, verified)
  }

  override fun setRentalTripId(rentalTripId: String) {
    putString(RENTAL_TRIP_ID, rentalTripId)
  }

  override fun getRentalTripId(): String {
    return getString(RENTAL_TRIP_ID)
  }

  override fun setCanDoFood(canDoFood: Boolean) {
    putBoolean(CAPABILITY_CAN_DO_FOOD, canDoFood)
  }

  override fun canDoFood(): Boolean {
    return getBoolean(CAPABILITY_CAN_DO_FOOD)
  }

  override fun getAccessToken(): String {
    return getString(ACCESS_TOKEN)
  }

  override fun setAccessToken(accessToken: String) {
    putString(ACCESS_TOKEN, accessToken)
  }

  override fun setSubscriptionDataUpdateRequired(required: Boolean) {
    putBoolean(SUBSCRIPTION_DATA_UPDATE_REQUIRED, required)
  }

  override fun isSubscriptionDataUpdateRequired(): Boolean {
    return getBoolean(SUBSCRIPTION_DATA_UPDATE_REQUIRED)
  }

  /**
   * Answers from the manager's own session check, not from IS_LOGGED_IN or any other key written
   * in this class.
   */
  override fun isFromLogin(): Boolean {
    return hasSession()
  }

  override fun getCityId(): Int {
    return getInt(KEY_CITY_ID)
  }

  override fun setCityId(cityId: Int) {
    putInt(KEY_CITY_ID, cityId)
  }

  override fun isRideOfferModelActive(): Boolean {
    return getBoolean(IS_RIDE_OFFER_MODEL_ACTIVE)
  }

  override fun setRideOfferModelActive(active: Boolean) {
    putBoolean(IS_RIDE_OFFER_MODEL_ACTIVE, active)
  }

  override fun isQuestActive(): Boolean {
    return getBoolean(IS_QUEST_ACTIVE)
  }

  // The quest screens (history's active tab, home's quest progress, the quest status of the ride,
  // food and rental screens) read this switch through hasActiveParcel.
  override fun setQuestActive(questActive: Boolean) {
    // The quest flag is copied straight into HAS_ACTIVE_PARCEL. Turning it off therefore leaves
    // the parcel id as it is, unlike setHasActiveParcel(false), which also writes -1 as the parcel
    // id.
    putBoolean(IS_QUEST_ACTIVE, questActive)
    putBoolean(HAS_ACTIVE_PARCEL, questActive)
  }

  override fun getTopup(): Topup? {
    // Same rule as getAccountInfo: an empty string means absent and gives null, and a stored null
    // text from setTopup(null) also parses to null.
    val json = getString(TOPUP)
    return if (json.isEmpty()) null else gson.fromJson(json, Topup::class.java)
  }

  override fun setTopup(topup: Topup?) {
    putString(TOPUP, gson.toJson(topup))
  }

  override fun setCountryId(countryId: Int) {
    putInt(COUNTRY_ID, countryId)
  }

  override fun getCountryId(): Int {
    return getInt(COUNTRY_ID)
  }

  override fun isParcelDataUpdateRequiredFromPush(): Boolean {
    return getBoolean(PARCEL_DATA_UPDATE_REQUIRED)
  }

  override fun setParcelDataUpdateRequiredFromPush(required: Boolean) {
    putBoolean(PARCEL_DATA_UPDATE_REQUIRED, required)
  }

  /**
   * Loads the whole tracker root, adds one to the successful count of each tracker that matches
   * both orderId and type, and saves the root again. A tracker whose count is null stays null,
   * because ?.plus is skipped.
   */
  override fun updateSuccessfulSyncCount(orderId: String, type: Int) {
    val metaRoot: OrderTrackerInfoRoot? =
      getObject(ORDER_META_INFO, object : TypeToken<OrderTrackerInfoRoot>() {}) as OrderTrackerInfoRoot?
    metaRoot?.orderTrackerInfoList?.forEach {
      if (it.orderId == orderId && it.orderType == type) {
        it.successfulPingCount = it.successfulPingCount?.plus(1)
      }
    }
    // When no root was stored, metaRoot is null and the text null is written. A later getObject on
    // this key still returns null.
    putObject(ORDER_META_INFO, metaRoot)
  }

  override fun hasRides(): Boolean {
    return getBoolean(HAS_RIDES)
  }

  override fun setHasRides(hasRides: Boolean) {
    putBoolean(HAS_RIDES, hasRides)
  }

  override fun setUserUuid(uuid: String) {
    putString(USER_UUID, uuid)
  }

  override fun getUserUuid(): String {
    return getString(USER_UUID)
  }

  override fun shouldResetDriverStatusSeekbar(): Boolean {
    return getBoolean(SHOULD_RESET_DRIVER_STATUS_SEEKBAR)
  }

  override fun setShouldResetDriverStatusSeekbar(shouldReset: Boolean) {
    putBoolean(SHOULD_RESET_DRIVER_STATUS_SEEKBAR, shouldReset)
  }

  override fun isPayServiceActive(): Boolean {
    return getBoolean(PAY_SERVICE_ACTIVE)
  }

  override fun setPayServiceActive(payServiceActive: Boolean) {
    putBoolean(PAY_SERVICE_ACTIVE, payServiceActive)
  }

  /**
   * Writes an empty JSON list rather than removing the key, so getAllFoodOrderId returns an empty
   * list afterwards instead of null.
   */
  override fun clearFoodOrderIds() {
    setFoodRequestActive(false)
    putObject(FOOD_ORDER_IDS, arrayListOf<String>())
  }

  override fun getDob(): String {
    return getString(DOB)
  }

  override fun setDob(dob: String) {
    putString(DOB, dob)
  }

  override fun setRentalTripStarted(started: Boolean) {
    putBoolean(IS_RENTAL_TRIP_STARTED, started)
  }

  override fun isRentalTripStarted(): Boolean {
    return getBoolean(IS_RENTAL_TRIP_STARTED)
  }

  /**
   * Unlike removeRideOrderId, no flag changes and no tracker records are touched. An absent or
   * empty list causes no write at all.
   */
  override fun removeFoodOrderId(orderId: String) {
    val idList: ArrayList<String>? =
      getObject(FOOD_ORDER_IDS, object : TypeToken<ArrayList<String>>() {}) as ArrayList<String>?
    if (idList.isNullOrEmpty()) {
      // ignore
    } else {
      // Only the first equal id is removed. setFoodOrderId never appends an id that is already
      // present, so one removal clears it.
      val iterator = idList.listIterator()
      while (iterator.hasNext()) {
        if (iterator.next() == orderId) {
          iterator.remove()
          break
        }
      }
      putObject(FOOD_ORDER_IDS, idList)
    }
  }

  override fun isFoodRequestActive(): Boolean {
    return getBoolean(FOOD_REQ_ACTIVE)
  }

  override fun setFoodRequestActive(active: Boolean) {
    putBoolean(FOOD_REQ_ACTIVE, active)
  }

  /**
   * Flags every stored tracker, of every order type, with isDeviceBooted and saves the root back.
   */
  override fun deviceBooted() {
    val metaRoot: OrderTrackerInfoRoot? =
      getObject(ORDER_META_INFO, object : TypeToken<OrderTrackerInfoRoot>() {}) as OrderTrackerInfoRoot?
    val iterableList: ArrayList<OrderTrackerInfo>? = metaRoot?.orderTrackerInfoList

    val iterator = iterableList?.iterator()

    // A missing root or list leaves the iterator null, so the loop is skipped. Otherwise it exits
    // through the break once the last tracker has been marked.
    while (iterator != null) {
      if (!iterator.hasNext()) break

      iterator.next().isDeviceBooted = true
    }
    putObject(ORDER_META_INFO, metaRoot)
  }

  override fun shouldUpdateDriverSubscriptionData(): Boolean {
    return getBoolean(SHOULD_UPDATE_DRIVER_SUBSCRIPTION_DATA)
  }

  override fun setShouldUpdateDriverSubscriptionData(shouldUpdate: Boolean) {
    putBoolean(SHOULD_UPDATE_DRIVER_SUBSCRIPTION_DATA, shouldUpdate)
  }

  override fun getProfilePicture(): String {
    return getString(PROFILE_PICTURE)
  }

  override fun setProfilePicture(profilePicture: String?) {
    // A null picture goes through putString, which removes the key, so getProfilePicture then
    // returns an empty string.
    putString(PROFILE_PICTURE, profilePicture)
  }

  override fun setHasActiveParcel(hasActiveParcel: Boolean) {
    if (!hasActiveParcel) {
      // The parcel id is reset before the flag is written. -1 is also what getLong returns for an
      // absent key, so getParcelId reads -1 after a clear either way.
      setParcelId(-1L)
    }
    putBoolean(HAS_ACTIVE_PARCEL, hasActiveParcel)
  }

  override fun hasActiveParcel(): Boolean {
    return getBoolean(HAS_ACTIVE_PARCEL)
  }

  override fun setFoodManSlotDayLimit(limit: Int) {
    putInt(FOOD_MAN_SLOT_DAY_LIMIT, limit)
  }

  override fun getFoodManSlotDayLimit(): Int {
    return getInt(FOOD_MAN_SLOT_DAY_LIMIT)
  }

  override fun hasActiveRental(): Boolean {
    return getBoolean(HAS_ACTIVE_RENTAL)
  }

  override fun setHasActiveRental(hasActiveRental: Boolean) {
    if (!hasActiveRental) {
      // Clearing the rental first resets the trip id to an empty string and the trip-started flag
      // to false. Setting the flag to true leaves both as they were.
      setRentalTripId("")
      setRentalTripStarted(false)
    }
    putBoolean(HAS_ACTIVE_RENTAL, hasActiveRental)
  }

  override fun setDriverId(driverId: Long) {
    putLong(DRIVER_ID, driverId)
  }

  override fun getDriverId(): Long {
    return getLong(DRIVER_ID)
  }

  override fun getAllRideOrderIds(): MutableList<String>? {
    // Returns null when nothing is stored. Each call parses a new list from the JSON, so changes
    // to the returned list are not saved unless it is written back.
    return getObject(RIDE_ORDER_IDS, object : TypeToken<ArrayList<String>>() {}) as MutableList<String>?
  }

  override fun setCityName(cityName: String?) {
    putString(CITY_NAME, cityName)
  }

  override fun getCityName(): String {
    return getString(CITY_NAME)
  }

  override fun isLoggedIn(): Boolean {
    return getBoolean(IS_LOGGED_IN)
  }

  override fun setLoggedIn(loggedIn: Boolean) {
    putBoolean(IS_LOGGED_IN, loggedIn)
  }

  override fun getGrantType(): String {
    val grantType: String = getString(GRANT_TYPE)
    // An empty or absent grant type reads as TOKEN_TYPE. The same constant is also the storage key
    // used by getTokenType and setTokenType.
    return grantType.ifEmpty { TOKEN_TYPE }
  }

  override fun setGrantType(grantType: String) {
    putString(GRANT_TYPE, grantType)
  }

  override fun setFcmRegistered(fcmRegistered: Boolean) {
    putBoolean(IS_FCM_REGISTERED, fcmRegistered)
  }

  override fun isFcmRegistered(): Boolean {
    return getBoolean(IS_FCM_REGISTERED)
  }

  override fun setFullName(fullName: String) {
    putString(FULL_NAME, fullName)
  }

  override fun getFullName(): String {
    return getString(FULL_NAME)
  }

  // tray storage specific methods
  fun hasSession(): Boolean {
    // Public so that isFromLogin and outside callers share the manager's own notion of an existing
    // session.
    return sessionTrayPrefMgr.hasSession()
  }

  override fun setSupportNumber(supportNumber: String) {
    putString(SUPPORT_NUMBER, supportNumber)
  }

  override fun getSupportNumber(): String {
    return getString(SUPPORT_NUMBER)
  }

  override fun setDriverSuspended(suspended: Boolean) {
    putBoolean(IS_DRIVER_SUSPENDED, suspended)
  }

  override fun isDriverSuspended(): Boolean {
    return getBoolean(IS_DRIVER_SUSPENDED)
  }

  override fun isChatActive(): Boolean {
    return getBoolean(IS_CHAT_ACTIVE)
  }

  override fun setChatActive(chatActive: Boolean) {
    putBoolean(IS_CHAT_ACTIVE, chatActive)
  }

  override fun canDoRental(): Boolean {
    return getBoolean(CAN_DO_RENTAL)
  }

  override fun setCanDoRental(canDoRental: Boolean) {
    putBoolean(CAN_DO_RENTAL, canDoRental)
  }

  override fun setFcmToken(fcmToken: String?) {
    putString(FCM_TOKEN, fcmToken)
  }

  override fun getPhoneModel(): String {
    return getString(PHONE_MODEL)
  }

  override fun setPhoneModel(phoneModel: String?) {
    putString(PHONE_MODEL, phoneModel)
  }

  override fun getGender(): Int {
    return getInt(GENDER_NEW)
  }

  override fun setGender(gender: Int) {
    putInt(GENDER_NEW, gender)
  }

  override fun isInAppSoundEnabled(): Boolean {
    return getBoolean(IN_APP_SOUND_SETTINGS)
  }

  override fun setInAppSoundEnabled(enabled: Boolean) {
    putBoolean(IN_APP_SOUND_SETTINGS, enabled)
  }

  override fun setRideDataUpdateRequiredFromPush(required: Boolean) {
    putBoolean(RIDE_DATA_UPDATE_REQUIRED, required)
  }

  override fun isRideDataUpdateRequiredFromPush(): Boolean {
    return getBoolean(RIDE_DATA_UPDATE_REQUIRED)
  }

  override fun getDriverType(): Int {
    return getInt(DRIVER_TYPE_NEW)
  }

  override fun setDriverType(driverType: Int) {
    putInt(DRIVER_TYPE_NEW, driverType)
  }

  override fun isUserPayRegistered(): Boolean {
    return getBoolean(USER_PAY_REGISTRATION)
  }

  override fun setUserPayRegistered(registered: Boolean) {
    putBoolean(USER_PAY_REGISTRATION, registered)
  }

  /**
   * Merges instead of overwriting, so stored ids keep their order. Example: stored [a, b] with
   * active [b, c] removes a, keeps b and appends c, giving [b, c]. A missing stored list starts
   * empty.
   */
  override fun setRideOrderIds(activeRideIds: ArrayList<String>) {
    val idsFromSession: ArrayList<String> =
      getObject(RIDE_ORDER_IDS, object : TypeToken<ArrayList<String>>() {}) as ArrayList<String>?
        ?: arrayListOf()
    // Removes every stored id that is no longer active.
    idsFromSession.removeAll {
      !activeRideIds.contains(it)
    }
    activeRideIds.forEach {
      // The contains test also stops a repeated id in activeRideIds from being appended twice.
      if (!idsFromSession.contains(it)) idsFromSession.add(it)
    }
    putObject(RIDE_ORDER_IDS, idsFromSession)
    // Passed the caller's list rather than the merged one; after the merge both hold the same set
    // of ids.
    setTrackerMetaInfo(activeRideIds, ORDER_TYPE_RIDE)
  }

  override fun getEmail(): String {
    return getString(EMAIL)
  }

  override fun setEmail(email: String) {
    putString(EMAIL, email)
  }

  override fun isSubscriptionCallRequired(): Boolean {
    return getBoolean(SUBSCRIPTION_CALL_REQUIRED)
  }

  override fun setSubscriptionCallRequired(required: Boolean) {
    putBoolean(SUBSCRIPTION_CALL_REQUIRED, required)
  }

  override fun setShouldResetNotificationCount(shouldReset: Boolean) {
    putBoolean(SHOULD_RESET_NOTIFICATION_COUNT, shouldReset)
  }

  override fun shouldResetNotificationCount(): Boolean {
    return getBoolean(SHOULD_RESET_NOTIFICATION_COUNT)
  }

  override fun getCurrentLocationConfig(): String {
    return getString(CURRENT_LOCATION_CONFIG)
  }

  override fun setCurrentLocationConfig(currentLocationConfig: String) {
    putString(CURRENT_LOCATION_CONFIG, currentLocationConfig)
  }

  override fun setLastKnownPingPurpose(pingPurpose: String) {
    putString(LAST_KNOWN_PING_PURPOSE, pingPurpose)
  }

  override fun getLastKnownPingPurpose(): String {
    return getString(LAST_KNOWN_PING_PURPOSE)
  }

  override fun isOpenForRental(): Boolean {
    return getBoolean(IS_OPEN_FOR_RENTAL)
  }

  override fun setOpenForRental(openForRental: Boolean) {
    putBoolean(IS_OPEN_FOR_RENTAL, openForRental)
  }

  override fun shouldExcludeTodayFromSlotBooking(): Boolean {
    return getBoolean(SHOULD_EXCLUDE_TODAY_FROM_SLOT_BOOKING)
  }

  override fun setShouldExcludeTodayFromSlotBooking(exclude: Boolean) {
    putBoolean(SHOULD_EXCLUDE_TODAY_FROM_SLOT_BOOKING, exclude)
  }

  /**
   * Clears the ride flag, stores an empty id list, and removes every tracker stamped with the ride
   * order type. Trackers of other types are not removed here.
   */
  override fun resetRideState() {
    setHasRides(false)
    putObject(RIDE_ORDER_IDS, arrayListOf<String>())
    removeAllTrackerData(ORDER_TYPE_RIDE)
  }

  /**
   * Appends orderId only when it is not already stored. Example: stored [x] plus x returns before
   * any write, while stored [x] plus y saves [x, y]. A missing list starts empty.
   */
  override fun setFoodOrderId(orderId: String) {
    val idList: ArrayList<String> =
      getObject(FOOD_ORDER_IDS, object : TypeToken<ArrayList<String>>() {}) as ArrayList<String>?
        ?: arrayListOf()
    for (s in idList) {
      if (s == orderId) return
    }
    idList.add(orderId)
    putObject(FOOD_ORDER_IDS, idList)
  }

  override fun isDeviceSleepPreventionEnabled(): Boolean {
    return getBoolean(IS_DEVICE_SLEEP_PREVENTION_ENABLED)
  }

  override fun setDeviceSleepPreventionEnabled(enabled: Boolean) {
    putBoolean(IS_DEVICE_SLEEP_PREVENTION_ENABLED, enabled)
  }

  override fun isFoodManSlottingEnabled(): Boolean {
    return getBoolean(IS_FOOD_MAN_SLOTTING_ENABLED)
  }

  override fun setFoodManSlottingEnabled(enabled: Boolean) {
    putBoolean(IS_FOOD_MAN_SLOTTING_ENABLED, enabled)
  }

  override fun getAllFoodOrderId(): MutableList<String>? {
    return getObject(FOOD_ORDER_IDS, object : TypeToken<ArrayList<String>>() {}) as MutableList<String>?
  }

  override fun isMagicRequestEnabled(): Boolean {
    return getBoolean(IS_MAGIC_REQUEST_ENABLED)
  }

  override fun setMagicRequestEnabled(enabled: Boolean) {
    putBoolean(IS_MAGIC_REQUEST_ENABLED, enabled)
  }

  override fun isFoodManSlotDataUpdateRequired(): Boolean {
    return getBoolean(IS_FOOD_MAN_SLOT_DATA_UPDATE_REQUIRED)
  }

  override fun setFoodManSlotDataUpdateRequired(required: Boolean) {
    putBoolean(IS_FOOD_MAN_SLOT_DATA_UPDATE_REQUIRED, required)
  }

  /**
   * Counts one attempt on every tracker of the given type, whatever its order id, whereas
   * updateSuccessfulSyncCount bumps only the matching order. A null totalPingCount stays null.
   */
  override fun increaseLocationPingAttempt(type: Int) {
    val metaRoot: OrderTrackerInfoRoot? =
      getObject(ORDER_META_INFO, object : TypeToken<OrderTrackerInfoRoot>() {}) as OrderTrackerInfoRoot?
    metaRoot?.orderTrackerInfoList?.forEach {
      if (it.orderType == type) {
        it.totalPingCount = it.totalPingCount?.plus(1)
      }
    }
    putObject(ORDER_META_INFO, metaRoot)
  }

  private fun migrateLegacySettings() {
    // Second migration step: the settings store is moved to database version 2 before the other
    // values are copied.
    settingsPreference.setDbVersion(2)
    // This writes IS_MAGIC_REQUEST_ENABLED, a different key from LOCATION_TRACKING, which
    // isMagicRequestAllowed and isMagicNotificationEnabled read.
    setMagicRequestEnabled(true)
    val locale = getString(LOCALE)
    // Only a non-empty legacy locale is copied, and the LOCALE key itself is left in the store.
    if (locale.isNotEmpty()) settingsPreference.setLocale(locale)
  }

  // migrate the legacy values to their new keys
  private fun migrateLegacyUserPrefs() {
    // Each legacy value is read as a string, written under its new key with its new type, and only
    // then removed, so the new key is filled before the old one goes.
    setVerified(getString(IS_VERIFIED) == "1") // legacy flags are stored as "1" when true
    remove(IS_VERIFIED)
    val driverType = getString(DRIVER_TYPE)
    // toInt needs a decimal integer string. Any other text throws NumberFormatException out of the
    // constructor. An empty string skips the write, so the new key keeps its -1 default.
    if (driverType.isNotEmpty()) setDriverType(driverType.toInt())
    remove(DRIVER_TYPE)
    val cityId = getString(CITY_ID)
    if (cityId.isNotEmpty()) setCityId(cityId.toInt())
    remove(CITY_ID)
    val gender = getString(GENDER)
    if (gender.isNotEmpty()) setGender(gender.toInt())
    remove(GENDER)
    setOnline(getString(USER_ONLINE_STATUS) == "1")
    remove(USER_ONLINE_STATUS)
  }

  // keeps only the trackers of the given ids and adds trackers for new ids
  private fun setTrackerMetaInfo(idsToKeep: ArrayList<String>, type: Int) {
    // Works in two passes over the stored tracker root: it first prunes trackers not in idsToKeep,
    // then adds a tracker for each id that has none.
    val metaRoot: OrderTrackerInfoRoot? =
      getObject(ORDER_META_INFO, object : TypeToken<OrderTrackerInfoRoot>() {}) as OrderTrackerInfoRoot?
    val iterableList: ArrayList<OrderTrackerInfo>? = metaRoot?.orderTrackerInfoList

    val iterator = iterableList?.listIterator()

    while (iterator != null) {
      if (!iterator.hasNext()) break

      val next = iterator.next()
      // A tracker survives only if some kept id equals its order id and its type equals type. A
      // tracker of any other order type never matches, so this pass removes it as well.
      val idNotFound = idsToKeep.none { it == next.orderId && type == next.orderType }
      if (idNotFound) iterator.remove()

    }

    // With a stored root, the pruned object itself is reused, so the removals above are part of
    // what gets saved.
    val rootToSave: OrderTrackerInfoRoot = metaRoot ?: OrderTrackerInfoRoot()
    // When nothing was stored under ORDER_META_INFO, a new root is saved with a tracker for every
    // id.
    idsToKeep.forEach { newId ->
      val oldIterator = rootToSave.orderTrackerInfoList.iterator()
      // The duplicate check compares order ids only; return@forEach moves on to the next id rather
      // than leaving the method. Example: trackers [r1] with ids [r1, r2] add only r2.
      while (oldIterator.hasNext()) {
        val oldId = oldIterator.next().orderId

        if (newId == oldId) return@forEach
      }

      // A new tracker is built from the id and the type alone, so its counters start at whatever
      // OrderTrackerInfo supplies for them.
      rootToSave.orderTrackerInfoList.add(OrderTrackerInfo(newId, type))
    }

    putObject(ORDER_META_INFO, rootToSave)
  }

  /**
   * Matches on order id alone and returns the first hit, whatever its order type. Returns null
   * when the root or its list is absent.
   */
  override fun getTrackerInfoById(orderId: String): OrderTrackerInfo? {
    val metaRoot: OrderTrackerInfoRoot? =
      getObject(ORDER_META_INFO, object : TypeToken<OrderTrackerInfoRoot>() {}) as OrderTrackerInfoRoot?
    return metaRoot?.orderTrackerInfoList?.find { it.orderId == orderId }
  }

  /**
   * Removes at most one tracker, the first with both this id and this type, and then saves the
   * root. When no root was stored, the text null is written.
   */
  private fun removeTrackerDataForOrderId(orderId: String, type: Int) {
    val metaRoot: OrderTrackerInfoRoot? =
      getObject(ORDER_META_INFO, object : TypeToken<OrderTrackerInfoRoot>() {}) as OrderTrackerInfoRoot?
    val iterableList: ArrayList<OrderTrackerInfo>? = metaRoot?.orderTrackerInfoList

    val iterator = iterableList?.listIterator()

    while (iterator != null) {
      if (!iterator.hasNext()) break

      val next = iterator.next()

      if (next.orderId == orderId && next.orderType == type) {
        iterator.remove()
        break
      }
    }

    putObject(ORDER_META_INFO, metaRoot)
  }

  /**
   * Unlike removeTrackerDataForOrderId, this keeps scanning and removes every tracker of type,
   * while trackers of other types stay.
   */
  private fun removeAllTrackerData(type: Int) {
    val metaRoot: OrderTrackerInfoRoot? =
      getObject(ORDER_META_INFO, object : TypeToken<OrderTrackerInfoRoot>() {}) as OrderTrackerInfoRoot?
    val iterableList: ArrayList<OrderTrackerInfo>? = metaRoot?.orderTrackerInfoList

    val iterator = iterableList?.listIterator()

    while (iterator != null) {
      if (!iterator.hasNext()) break

      val next = iterator.next()

      if (next.orderType == type) {
        iterator.remove()
      }
    }

    putObject(ORDER_META_INFO, metaRoot)
  }

  // types of preference object
  fun getBoolean(key: String): Boolean {
    // An absent key reads as false, so a stored false and a missing key cannot be told apart.
    return sessionTrayPrefMgr.getBoolean(key, false)
  }

  fun getInt(key: String): Int {
    // An absent key reads as -1, so a stored -1 and a missing key look the same to callers.
    return sessionTrayPrefMgr.getInt(key, -1)
  }

  fun getLong(key: String): Long {
    // Same rule as getInt: an absent key reads as -1L.
    return sessionTrayPrefMgr.getLong(key, -1L)
  }

  /**
   * The TypeToken carries the full generic type, such as ArrayList<String>, which a plain class
   * literal would lose to erasure. An absent key gives empty JSON, which Gson parses to null, so
   * every caller casts to a nullable type.
   */
  fun getObject(key: String, typeToken: TypeToken<*>): Any? {
    val json: String = getString(key)
    return gson.fromJson<Any?>(json, typeToken.type)
  }

  fun getString(key: String): String {
    val value = sessionTrayPrefMgr.getString(key, "")
    // The manager's result is nullable. Mapping null to an empty string gives callers a single
    // absent form, which the isEmpty checks above rely on.
    return value ?: ""
  }

  fun putBoolean(key: String, value: Boolean?) {
    // A null value removes the key instead of storing it, so the next read returns the default of
    // the matching getter. putInt, putLong and putString follow the same rule.
    if (value == null) remove(key) else sessionTrayPrefMgr.putBoolean(key, value)
  }

  fun putInt(key: String, value: Int?) {
    if (value == null) remove(key) else sessionTrayPrefMgr.putInt(key, value)
  }

  fun putLong(key: String, value: Long?) {
    if (value == null) remove(key) else sessionTrayPrefMgr.putLong(key, value)
  }

  fun putString(key: String, value: String?) {
    if (value == null) remove(key) else sessionTrayPrefMgr.putString(key, value)
  }

  fun remove(key: String) {
    sessionTrayPrefMgr.remove(key)
  }

  fun putObject(key: String, value: Any?) {
    // Gson turns null into the text null, so putObject(key, null) keeps the key present, while
    // putString(key, null) removes it.
    val json: String = gson.toJson(value)
    putString(key, json)
  }


  /**
   * These strings are the keys already persisted on devices. Renaming one makes its stored value
   * unreachable.
   */
  // Members of Session kept under their own keys.

  override fun clearBackgroundLocation() {
    // Removing the key makes getLocationInfo fall back to its zero-coordinate default.
    remove(LOCATION_INFO)
  }

  override fun clearImmortalDriverSession() {
    // Empties the whole manager store in one call, rather than removing the keys of this class one
    // by one.
    sessionTrayPrefMgr.clear()
  }

  // The status routing, the location service and the food screen call it where the driver has no
  // food order left; logout empties the session with clearImmortalDriverSession.
  override fun clearSession() {
    // Only the food order ids and the food-request flag change. Ride ids, trackers, tokens and
    // profile values stay as they were.
    clearFoodOrderIds()
  }

  /**
   * Shares getTrackerInfoById's rule, so it matches on the order code alone and ignores the order
   * type.
   */
  override fun findOrderTracker(orderCode: String): OrderTrackerInfo? = getTrackerInfoById(orderCode)

  override fun getAddress(): String = getString(ADDRESS)

  override fun getAgoraChannelId(): String = getString(AGORA_CHANNEL_ID)

  /**
   * Reads KEY_CITY_ID through getCityId, and setAppVersion writes the same key through setCityId.
   */
  override fun getAppVersion(): Int = getCityId()

  // Read as the driver's birth date (the pay user); the status call and the profile store it
  // with setDob.
  override fun getAuthToken(): String = getString(DOB)

  override fun getBroadCast(): Boolean = getBoolean(BROAD_CAST)

  /**
   * An absent key gives an empty ArrayList. The elements come back in Gson's untyped forms, such
   * as Double for numbers and maps for objects, not in the types that were saved.
   */
  override fun getCachedItems(): List<*> = getObject(CACHED_ITEMS, object : TypeToken<ArrayList<Any>>() {}) as List<*>? ?: ArrayList<Any>()

  override fun getCashEnabled(): Boolean = getBoolean(CASH_ENABLED)

  override fun getCountryCode(): String = getString(COUNTRY_CODE)

  override fun getCountryName(): String = getString(COUNTRY_NAME)

  override fun getCurrency(): String = getString(CURRENCY)

  override fun getDashboardLocationPermissionShow(): Boolean = getBoolean(DASHBOARD_LOCATION_PERMISSION_SHOW)

  // Read as the driver's phone (the wallet login, the pay user, support tickets); the login and the
  // profile store it with setAccessToken.
  override fun getDeviceName(): String = getString(ACCESS_TOKEN)

  override fun getDriverDetailsChangeMessageStatus(): Int = getInt(DRIVER_DETAILS_CHANGE_MESSAGE_STATUS)

  override fun getDriverOnboardStatus(): Int = getInt(DRIVER_ONBOARD_STATUS)

  override fun getDriverOnboardStatusTimestamp(): Long = getLong(DRIVER_ONBOARD_STATUS_TIMESTAMP)

  override fun getDutyLocationLatLang(): String = getString(DUTY_LOCATION_LAT_LANG)

  override fun getIsBackgroundRequestEnabled(): Boolean = getBoolean(IS_BACKGROUND_REQUEST_ENABLED)

  override fun getIsBackgroundRequestPopupVisible(): Boolean = getBoolean(IS_BACKGROUND_REQUEST_POPUP_VISIBLE)

  override fun getIsLowNetworkSignal(): Boolean = getBoolean(IS_LOW_NETWORK_SIGNAL)

  override fun getIsLowRamLowStoreDevice(): Boolean = getBoolean(IS_LOW_RAM_LOW_STORE_DEVICE)

  override fun getIsLowWiFiSignal(): Boolean = getBoolean(IS_LOW_WI_FI_SIGNAL)

  override fun getIsOnboardingDeeplinkPerformed(): Boolean = getBoolean(IS_ONBOARDING_DEEPLINK_PERFORMED)

  override fun getIsOtpSecurityEnabled(): Boolean = getBoolean(IS_OTP_SECURITY_ENABLED)

  override fun getIsRiderHome(): Boolean = getBoolean(IS_RIDER_HOME)

  override fun getIsShowRiderHomeTutorial(): Boolean = getBoolean(IS_SHOW_RIDER_HOME_TUTORIAL)

  override fun getIsVoiceCallEnabled(): Boolean = getBoolean(IS_VOICE_CALL_ENABLED)

  override fun getLastSyncTime(): Long = getLong(LAST_SYNC_TIME)

  override fun getMyLocationClicked(): Boolean = getBoolean(MY_LOCATION_CLICKED)

  override fun getPreferredLanguage(): String = getString(PREFERRED_LANGUAGE)

  override fun getRegisteredToVerify(): Boolean = getBoolean(REGISTERED_TO_VERIFY)

  override fun getRegistrationId(): String = getString(REGISTRATION_ID)

  override fun getShouldShowGeoJsonDialog(): Boolean = getBoolean(SHOULD_SHOW_GEO_JSON_DIALOG)

  /**
   * Same rule as getCachedItems: an empty list when absent, and elements in Gson's untyped forms.
   */
  override fun getStoredItems(): List<*> = getObject(STORED_ITEMS, object : TypeToken<ArrayList<Any>>() {}) as List<*>? ?: ArrayList<Any>()

  override fun getTripStartedAt(): Long = getLong(TRIP_STARTED_AT)

  override fun getUserName(): String = getString(USER_NAME)

  override fun getUserNickname(): String = getString(USER_NICKNAME)

  // Read as the driver's gender (event properties, the pay user); the login and the status call
  // store it with setVolumeLevel.
  override fun getVersionCode(): Int = getInt(VOLUME_LEVEL)

  override fun getWifiEnabled(): Boolean = getBoolean(WIFI_ENABLED)

  override fun hasPendingMart(): Boolean = getBoolean(HAS_PENDING_MART)

  // Read where home fetches and shows the subscription and the quick actions' commission: whether
  // the driver's subscription is required, which home stores from the status (isSubscriptionRequired).
  override fun hasPendingRides(): Boolean = isSubscriptionRequired()

  // Read beside the other orders in progress (the location tracking, the no-requests alert, the ride
  // offers): a ride in progress.
  override fun hasSchedule(): Boolean = getBoolean(HAS_RIDES)

  override fun isAppInForeground(): Boolean = getBoolean(APP_IN_FOREGROUND)

  override fun isCashOnly(): Boolean = getBoolean(CASH_ONLY)

  override fun isChangingLanguage(): Boolean = getBoolean(CHANGING_LANGUAGE)

  override fun isDriverVerified(): Boolean = getBoolean(DRIVER_VERIFIED)

  override fun isGcmRegistered(): Boolean = getBoolean(GCM_REGISTERED)

  override fun isInitialized(): Boolean = getBoolean(INITIALIZED)

  override fun isRideControllerActivity(): Boolean = getBoolean(RIDE_CONTROLLER_ACTIVITY)

  override fun isSessionActive(): Boolean = getBoolean(SESSION_ACTIVE)

  override fun isTopupEnabled(): Boolean = getBoolean(TOPUP_ENABLED)

  // Read beside the other orders in progress (the location tracking, the no-requests alert): also a
  // parcel in progress, which the parcel screen and the status routing store with setGpsEnabled.
  override fun isTripActive(): Boolean = getBoolean(TRIP_ACTIVE) || isGpsEnabled()

  /**
   * Writes whatever key the caller passes, so it can overwrite a key that a named setter also
   * uses. The value reads back through that setter's getter or through getInt.
   */
  override fun saveIntValue(key: String, value: Int) {
    putInt(key, value)
  }

  // The food screen stores each order the driver holds with setAddress and drops one with
  // setAuthToken; the location pings read them as pendingRides.
  override fun setAddress(address: String) {
    // Goes through setFoodOrderId, so an id that is already stored is ignored and causes no write.
    setFoodOrderId(address)
  }

  override fun setAgoraChannelId(agoraChannelId: String) {
    putString(AGORA_CHANNEL_ID, agoraChannelId)
  }

  override fun setAppInForeground(foreground: Boolean) {
    putBoolean(APP_IN_FOREGROUND, foreground)
  }

  override fun setAppVersion(appVersion: Int) {
    setCityId(appVersion)
  }

  override fun setAuthToken(authToken: String) {
    // Goes through removeFoodOrderId, which leaves FOOD_REQ_ACTIVE unchanged and writes nothing
    // when the list is absent or empty.
    removeFoodOrderId(authToken)
  }

  override fun setBroadCast(isBroadCast: Boolean) {
    putBoolean(BROAD_CAST, isBroadCast)
  }

  override fun setCachedItems(items: ArrayList<*>) {
    putObject(CACHED_ITEMS, items)
  }

  override fun setCashEnabled(enabled: Boolean) {
    putBoolean(CASH_ENABLED, enabled)
  }

  override fun setCashOnly(cashOnly: Boolean) {
    putBoolean(CASH_ONLY, cashOnly)
  }

  override fun setChangingLanguage(value: Boolean) {
    putBoolean(CHANGING_LANGUAGE, value)
  }

  override fun setCountryCode(countryCode: String) {
    putString(COUNTRY_CODE, countryCode)
  }

  override fun setCountryName(countryName: String) {
    putString(COUNTRY_NAME, countryName)
  }

  override fun setCurrency(currency: String) {
    putString(CURRENCY, currency)
  }

  override fun setDashboardLocationPermissionShow(value: Boolean) {
    putBoolean(DASHBOARD_LOCATION_PERMISSION_SHOW, value)
  }

  override fun setDeviceId(deviceId: String) {
    putString(DEVICE_ID, deviceId)
  }

  override fun setDriverDetailsChangeMessageStatus(driverDetailsChangeMessageStatus: Int) {
    putInt(DRIVER_DETAILS_CHANGE_MESSAGE_STATUS, driverDetailsChangeMessageStatus)
  }

  override fun setDriverOnboardStatus(value: Int) {
    putInt(DRIVER_ONBOARD_STATUS, value)
  }

  override fun setDriverOnboardStatusTimestamp(value: Long) {
    putLong(DRIVER_ONBOARD_STATUS_TIMESTAMP, value)
  }

  override fun setDriverVerified(verified: Boolean) {
    putBoolean(DRIVER_VERIFIED, verified)
  }

  override fun setDutyLocationLatLang(dutyLocationLatLang: String) {
    putString(DUTY_LOCATION_LAT_LANG, dutyLocationLatLang)
  }

  override fun setGcmRegistered(registered: Boolean) {
    putBoolean(GCM_REGISTERED, registered)
  }

  override fun setHasPendingMart(value: Boolean) {
    putBoolean(HAS_PENDING_MART, value)
  }

  override fun setHasPendingRides(value: Boolean) {
    // Writes SUBSCRIPTION_REQUIRED, the same key that setSubscriptionRequired writes and that
    // isSubscriptionRequired and hasPendingRides read.
    setSubscriptionRequired(value)
  }

  override fun setHasSchedule(value: Boolean) {
    // Writes HAS_RIDES directly, the same key that setHasRides and setNotificationsEnabled write.
    putBoolean(HAS_RIDES, value)
  }

  override fun setInitialized(value: Boolean) {
    putBoolean(INITIALIZED, value)
  }

  override fun setIsBackgroundRequestEnabled(backgroundRequestEnabled: Boolean) {
    putBoolean(IS_BACKGROUND_REQUEST_ENABLED, backgroundRequestEnabled)
  }

  override fun setIsBackgroundRequestPopupVisible(backgroundRequestPopupVisible: Boolean) {
    putBoolean(IS_BACKGROUND_REQUEST_POPUP_VISIBLE, backgroundRequestPopupVisible)
  }

  override fun setIsLowNetworkSignal(value: Boolean) {
    putBoolean(IS_LOW_NETWORK_SIGNAL, value)
  }

  override fun setIsLowRamLowStoreDevice(value: Boolean) {
    putBoolean(IS_LOW_RAM_LOW_STORE_DEVICE, value)
  }

  override fun setIsLowWiFiSignal(value: Boolean) {
    putBoolean(IS_LOW_WI_FI_SIGNAL, value)
  }

  override fun setIsOnboardingDeeplinkPerformed(isOnboardingDeeplinkPerformed: Boolean) {
    putBoolean(IS_ONBOARDING_DEEPLINK_PERFORMED, isOnboardingDeeplinkPerformed)
  }

  override fun setIsOtpSecurityEnabled(value: Boolean) {
    putBoolean(IS_OTP_SECURITY_ENABLED, value)
  }

  override fun setIsRiderHome(value: Boolean) {
    putBoolean(IS_RIDER_HOME, value)
  }

  override fun setIsShowRiderHomeTutorial(value: Boolean) {
    putBoolean(IS_SHOW_RIDER_HOME_TUTORIAL, value)
  }

  override fun setIsVoiceCallEnabled(voiceCallEnabled: Boolean) {
    putBoolean(IS_VOICE_CALL_ENABLED, voiceCallEnabled)
  }

  override fun setLanguage(preference: String) {
    putString(LANGUAGE, preference)
  }

  override fun setLastSyncTime(lastSyncTime: Long) {
    putLong(LAST_SYNC_TIME, lastSyncTime)
  }

  override fun setMyLocationClicked(value: Boolean) {
    putBoolean(MY_LOCATION_CLICKED, value)
  }

  override fun setRegisteredToVerify(registeredToVerify: Boolean) {
    putBoolean(REGISTERED_TO_VERIFY, registeredToVerify)
  }

  override fun setRegistrationId(regId: String) {
    putString(REGISTRATION_ID, regId)
  }

  override fun setSessionActive(sessionActive: Boolean) {
    putBoolean(SESSION_ACTIVE, sessionActive)
  }

  override fun setSessionId(sessionId: String) {
    putString(SESSION_ID, sessionId)
  }

  override fun setShouldShowGeoJsonDialog(shouldShowGeoJsonDialog: Boolean) {
    putBoolean(SHOULD_SHOW_GEO_JSON_DIALOG, shouldShowGeoJsonDialog)
  }

  override fun setTopupEnabled(topupEnabled: Boolean) {
    putBoolean(TOPUP_ENABLED, topupEnabled)
  }

  override fun setTripActive(value: Boolean) {
    putBoolean(TRIP_ACTIVE, value)
  }

  override fun setTripStartedAt(value: Long) {
    putLong(TRIP_STARTED_AT, value)
  }

  override fun setUserName(username: String) {
    putString(USER_NAME, username)
  }

  override fun setUserNickname(nickname: String) {
    putString(USER_NICKNAME, nickname)
  }

  override fun setVehicleNumber(vehicleNumber: String) {
    putString(VEHICLE_NUMBER, vehicleNumber)
  }

  // The login stores the driver's country id here.
  override fun setVersionCode(versionCode: Int) {
    // COUNTRY_ID is also written by setCountryId and setRideCount, so whichever of the three runs
    // last decides what getCountryId and getRideCount return.
    putInt(COUNTRY_ID, versionCode)
  }

  override fun setWifiEnabled(wifiEnable: Boolean) {
    putBoolean(WIFI_ENABLED, wifiEnable)
  }

  // The signed-in flag: the login and the FCM registration set it with setAutoAccept, the screens,
  // the token interceptor and the location service read it as isAutoAccept, the receivers, the
  // socket and CommonTasks as isLoggedIn.
  override fun isAutoAccept(): Boolean = getBoolean(IS_LOGGED_IN)

  override fun setAutoAccept(value: Boolean) {
    // Writes IS_LOGGED_IN, the same key that setLoggedIn writes and isLoggedIn reads.
    putBoolean(IS_LOGGED_IN, value)
  }

  // Read beside the other orders in progress (the location tracking, the no-requests alert): a rental
  // in progress, which the rental screens and the status routing store with setVibrationEnabled.
  override fun isVibrationEnabled(): Boolean = hasActiveRental()

  override fun setVibrationEnabled(value: Boolean) {
    // Going through setHasActiveRental means a false value also clears the rental trip id and the
    // trip-started flag.
    setHasActiveRental(value)
  }

  // Read beside the other orders in progress (the location tracking, the no-requests alert): a food
  // order in progress, which the food screen and the status routing store with setTutorialShown.
  override fun isSoundEnabled(): Boolean = getBoolean(TUTORIAL_SHOWN)

  override fun setSoundEnabled(value: Boolean) {
    // TUTORIAL_SHOWN is shared with setTutorialShown and isTutorialShown, so either setter changes
    // what both getters return.
    putBoolean(TUTORIAL_SHOWN, value)
  }

  override fun isOnlineToggleDisabled(): Boolean = getBoolean(ONLINE_TOGGLE_DISABLED)

  override fun setOnlineToggleDisabled(value: Boolean) {
    putBoolean(ONLINE_TOGGLE_DISABLED, value)
  }

  override fun isGpsEnabled(): Boolean = getBoolean(GPS_ENABLED)

  override fun setGpsEnabled(value: Boolean) {
    // GPS_ENABLED also feeds isTripActive, which returns true when either TRIP_ACTIVE or this flag
    // is set.
    putBoolean(GPS_ENABLED, value)
  }

  // A ride in progress, which the ride screen, a ride push and the status routing store with
  // setNotificationsEnabled.
  override fun isNotificationsEnabled(): Boolean = hasRides()

  override fun setNotificationsEnabled(value: Boolean) {
    // Goes through setHasRides, so it writes HAS_RIDES just as setHasSchedule does.
    setHasRides(value)
  }

  override fun isPingAllowed(): Boolean = getBoolean(PING_ALLOWED)

  override fun setPingAllowed(value: Boolean) {
    putBoolean(PING_ALLOWED, value)
  }

  // The location config's online state: the driver's online state (setOnline).
  override fun isDriverOnline(): Boolean = getBoolean(USER_ONLINE_STATUS_NEW)

  override fun setDriverOnline(value: Boolean) {
    // Writes USER_ONLINE_STATUS_NEW, the key that setOnline writes and isOnline reads.
    putBoolean(USER_ONLINE_STATUS_NEW, value)
  }

  override fun isRentalConfigEnabled(): Boolean = getBoolean(RENTAL_CONFIG_ENABLED)

  override fun setRentalConfigEnabled(value: Boolean) {
    putBoolean(RENTAL_CONFIG_ENABLED, value)
  }

  // The driver's magic-request choice, which the login, the permission screen and the request
  // settings store with setLocationTracking.
  override fun isMagicNotificationEnabled(): Boolean = getBoolean(LOCATION_TRACKING)

  override fun setMagicNotificationEnabled(value: Boolean) {
    // LOCATION_TRACKING is written by this setter, setMagicRequestAllowed and setLocationTracking,
    // and all three matching getters read the same value.
    putBoolean(LOCATION_TRACKING, value)
  }

  override fun isMagicRequestAllowed(): Boolean = getBoolean(LOCATION_TRACKING)

  override fun setMagicRequestAllowed(value: Boolean) {
    putBoolean(LOCATION_TRACKING, value)
  }

  override fun isDarkMode(): Boolean = getBoolean(DARK_MODE)

  override fun setDarkMode(value: Boolean) {
    putBoolean(DARK_MODE, value)
  }

  override fun isActiveRideSyncEnabled(): Boolean = getBoolean(ACTIVE_RIDE_SYNC_ENABLED)

  override fun setActiveRideSyncEnabled(value: Boolean) {
    putBoolean(ACTIVE_RIDE_SYNC_ENABLED, value)
  }

  override fun isPushTokenSynced(): Boolean = getBoolean(PUSH_TOKEN_SYNCED)

  override fun setPushTokenSynced(value: Boolean) {
    putBoolean(PUSH_TOKEN_SYNCED, value)
  }

  override fun isAcceptingOrders(): Boolean = getBoolean(ACCEPTING_ORDERS)

  override fun setAcceptingOrders(value: Boolean) {
    putBoolean(ACCEPTING_ORDERS, value)
  }

  override fun isWaitingTimeStarted(): Boolean = getBoolean(WAITING_TIME_STARTED)

  override fun setWaitingTimeStarted(value: Boolean) {
    putBoolean(WAITING_TIME_STARTED, value)
  }

  override fun isLocationTracking(): Boolean = getBoolean(LOCATION_TRACKING)

  override fun setLocationTracking(value: Boolean) {
    // Any of the three LOCATION_TRACKING setters changes what isLocationTracking,
    // isMagicRequestAllowed and isMagicNotificationEnabled report.
    putBoolean(LOCATION_TRACKING, value)
  }

  override fun isRideAllowed(): Boolean = getBoolean(RIDE_ALLOWED)

  override fun setRideAllowed(value: Boolean) {
    putBoolean(RIDE_ALLOWED, value)
  }

  override fun isOfflineMode(): Boolean = getBoolean(OFFLINE_MODE)

  override fun setOfflineMode(value: Boolean) {
    putBoolean(OFFLINE_MODE, value)
  }

  override fun isWalletEnabled(): Boolean = getBoolean(WALLET_ENABLED)

  override fun setWalletEnabled(value: Boolean) {
    putBoolean(WALLET_ENABLED, value)
  }

  override fun isTutorialShown(): Boolean = getBoolean(TUTORIAL_SHOWN)

  override fun setTutorialShown(value: Boolean) {
    putBoolean(TUTORIAL_SHOWN, value)
  }

  override fun getDebugMode(): Boolean = getBoolean(DEBUG_MODE)

  override fun setDebugMode(value: Boolean) {
    putBoolean(DEBUG_MODE, value)
  }

  override fun getBuildNumber(): Int = getInt(BUILD_NUMBER)

  override fun setBuildNumber(value: Int) {
    // BUILD_NUMBER is shared with setDriverTypeId, and getDriverTypeId and getDriverTypeCode read
    // it as well.
    putInt(BUILD_NUMBER, value)
  }

  // The screens, the event properties and the location filter read the driver's country id as
  // rideCount; the login stores it with setVersionCode, the profile as countryId.
  override fun getRideCount(): Int = getInt(COUNTRY_ID)

  override fun setRideCount(value: Int) {
    // Writes COUNTRY_ID, shared with setCountryId and setVersionCode.
    putInt(COUNTRY_ID, value)
  }

  override fun getRetryCount(): Int = getInt(RETRY_COUNT)

  override fun setRetryCount(value: Int) {
    putInt(RETRY_COUNT, value)
  }

  override fun getVolumeLevel(): Int = getInt(VOLUME_LEVEL)

  override fun setVolumeLevel(value: Int) {
    // VOLUME_LEVEL is also read by getVersionCode, so this setter changes both getters.
    putInt(VOLUME_LEVEL, value)
  }

  override fun getVehicleType(): Int = getInt(VEHICLE_TYPE)

  override fun setVehicleType(value: Int) {
    putInt(VEHICLE_TYPE, value)
  }

  // The driver's type, which the login stores with setBuildNumber (its driver_type).
  override fun getDriverTypeId(): Int = getInt(BUILD_NUMBER)

  override fun setDriverTypeId(value: Int) {
    // Writes BUILD_NUMBER, the same key that setBuildNumber writes.
    putInt(BUILD_NUMBER, value)
  }

  // Read as the driver's access token (the wallet login, the pay user, the support desk page); the
  // login and the token refresh store it with setPhoneNumber.
  override fun getFcmToken(): String = getString(PHONE_NUMBER)

  // Read as the driver's name (support tickets, the pay user, event properties); the login stores it
  // with setUserName.
  override fun getLanguageCode(): String = getString(USER_NAME)

  override fun setLanguageCode(value: String) {
    // Writes USER_NAME, the same key that setUserName writes and getUserName reads.
    putString(USER_NAME, value)
  }

  // Read as the driver's email (the wallet login, support tickets, event properties); the login
  // stores it with setLastMessage.
  override fun getGcmSenderId(): String = getString(LAST_MESSAGE)

  override fun setGcmSenderId(value: String) {
    // LAST_MESSAGE is shared with setLastMessage and getLastMessage, so either setter changes both
    // getters.
    putString(LAST_MESSAGE, value)
  }

  override fun getDriverPhone(): String = getString(DRIVER_PHONE)

  override fun setDriverPhone(value: String) {
    putString(DRIVER_PHONE, value)
  }

  /**
   * The key here is the TOKEN_TYPE constant, which getGrantType also returns as its default value.
   */
  override fun getTokenType(): String = getString(TOKEN_TYPE)

  override fun setTokenType(value: String) {
    putString(TOKEN_TYPE, value)
  }

  override fun getDeviceToken(): String = getString(DEVICE_TOKEN)

  override fun setDeviceToken(value: String) {
    putString(DEVICE_TOKEN, value)
  }

  override fun getLastMessage(): String = getString(LAST_MESSAGE)

  override fun setLastMessage(value: String) {
    putString(LAST_MESSAGE, value)
  }

  override fun getDeviceId(): String = getString(DEVICE_ID)

  override fun getVehicleNumber(): String = getString(VEHICLE_NUMBER)

  // The screens, the event properties and the support desk read the driver's id as serverTime; the
  // login stores it with setLastSyncTime.
  override fun getServerTime(): Long = getLong(LAST_SYNC_TIME)

  override fun setServerTime(value: Long) {
    // Writes LAST_SYNC_TIME, the same key that setLastSyncTime writes and getLastSyncTime reads.
    putLong(LAST_SYNC_TIME, value)
  }

  override fun getUserId(): Long = getLong(USER_ID)

  override fun setUserId(value: Long) {
    putLong(USER_ID, value)
  }

  /**
   * RIDE_LIST is a separate key from RIDE_ORDER_IDS, so this list is not updated by the ride-id
   * methods. An absent key gives an empty list.
   */
  override fun getRideList(): List<String> = getObject(RIDE_LIST, object : TypeToken<ArrayList<String>>() {}) as List<String>? ?: emptyList()

  override fun setRideList(value: List<String>) {
    putObject(RIDE_LIST, value)
  }

  /**
   * Reads the food order id list and returns an empty list when nothing is stored.
   */
  override fun getPendingRides(): List<String> = getAllFoodOrderId() ?: emptyList()

  override fun setPendingRides(value: List<String>) {
    // Replaces the whole food id list as given, without the duplicate check of setFoodOrderId, and
    // leaves FOOD_REQ_ACTIVE unchanged.
    putObject(FOOD_ORDER_IDS, value)
  }

  // The parcel in progress's id (the parcel screen's startTracking).
  override fun getLastRideTime(): Long = getLong(LAST_RIDE_TIME)

  override fun setLastRideTime(value: Long) {
    putLong(LAST_RIDE_TIME, value)
  }

  override fun verificationStatus(): Int = getInt(VERIFICATION_STATUS)

  override fun verificationDetail(): String = getString(VERIFICATION_DETAIL)

  override fun setReferralShown(value: Boolean) {
    putBoolean(REFERRAL_SHOWN, value)
  }

  override fun isReferralShown(): Boolean = getBoolean(REFERRAL_SHOWN)

  override fun setReferralEnabled(value: Boolean) {
    putBoolean(REFERRAL_ENABLED, value)
  }

  override fun isReferralEnabled(): Boolean = getBoolean(REFERRAL_ENABLED)

  override fun setPaused(value: Boolean) {
    putBoolean(PAUSED, value)
  }

  override fun isPaused(): Boolean = getBoolean(PAUSED)

  override fun setSubscriptionRequired(value: Boolean) {
    putBoolean(SUBSCRIPTION_REQUIRED, value)
  }

  override fun isSubscriptionRequired(): Boolean = getBoolean(SUBSCRIPTION_REQUIRED)

  override fun setRideControllerActive(value: Boolean) {
    // RIDE_CONTROLLER_ACTIVITY is read by both isRideControllerActive and
    // isRideControllerActivity.
    putBoolean(RIDE_CONTROLLER_ACTIVITY, value)
  }

  override fun isRideControllerActive(): Boolean = getBoolean(RIDE_CONTROLLER_ACTIVITY)

  // The driver's media tone choice, which the login stores with setGcmRegistered (is_media_tone_enable).
  override fun isMediaNotification(): Boolean = isGcmRegistered()

  // The rental tabs' second check: whether the driver can do rentals (the status's can_do_rental).
  override fun isPhoneVerified(): Boolean = canDoRental()

  override fun isMapEnabled(): Boolean = getBoolean(MAP_ENABLED)

  override fun isSubscriptionTabsEnabled(): Boolean = getBoolean(SUBSCRIPTION_TABS_ENABLED)

  override fun isDeliverySlotEligible(): Boolean = getBoolean(DELIVERY_SLOT_ELIGIBLE)

  override fun getServiceType(): Int = getInt(SERVICE_TYPE)

  override fun getRiderCount(): Int = getInt(RIDER_COUNT)

  /**
   * Reads BUILD_NUMBER through getDriverTypeId, not the DRIVER_TYPE_NEW key behind getDriverType.
   */
  override fun getDriverTypeCode(): Int = getDriverTypeId()

  override fun setSubscriptionPurchased(purchased: Boolean) {
    putBoolean(SUBSCRIPTION_PURCHASED, purchased)
  }

  override fun setHasPendingPaymentConfirmation(pending: Boolean) {
    putBoolean(PENDING_PAYMENT_CONFIRMATION, pending)
  }

  override fun getHasPendingPaymentConfirmation(): Boolean = getBoolean(PENDING_PAYMENT_CONFIRMATION)

  override fun setPendingFoodSlotRefresh(pending: Boolean) {
    putBoolean(PENDING_FOOD_SLOT_REFRESH, pending)
  }

  override fun hasPendingFoodSlotRefresh(): Boolean = getBoolean(PENDING_FOOD_SLOT_REFRESH)

  override fun getPayoutAccountLabel(): String = getString(PAYOUT_ACCOUNT_LABEL)

  override fun isActionLocked(): Boolean = getBoolean(ACTION_LOCKED)

  // The suspension the status and the profile store with setDriverSuspended.
  override fun isActionSuspended(): Boolean = isDriverSuspended()

  override fun isRideBlocked(): Boolean = getBoolean(RIDE_BLOCKED)

  override fun isStatusBlocked(): Boolean = getBoolean(STATUS_BLOCKED)

  override fun getDriverAppMode(): Int = getInt(DRIVER_APP_MODE)

  override fun isFinishOnBackRequired(): Boolean = getBoolean(FINISH_ON_BACK_REQUIRED)

  override fun isExitOnBackRequired(): Boolean = getBoolean(EXIT_ON_BACK_REQUIRED)

  override fun getSupportLineType(): Int = getInt(SUPPORT_LINE_TYPE)

  override fun setPaymentRefreshPending(pending: Boolean) {
    putBoolean(PAYMENT_REFRESH_PENDING, pending)
  }

  override fun getPaymentRefreshPending(): Boolean = getBoolean(PAYMENT_REFRESH_PENDING)

  override fun getSupportStatus(): Int = getInt(SUPPORT_STATUS)

  override fun getSubscriptionFlag(): Int = getInt(SUBSCRIPTION_FLAG)

  /**
   * Several key values contain spaces or capital letters, such as PHONE_NUMBER, HAS_RIDES and
   * PHONE_MODEL. Lookups match the exact text, so each must stay character for character.
   */
  companion object {
    private const val SUBSCRIPTION_FLAG: String = "subscription_flag"
    private const val SUPPORT_STATUS: String = "support_status"
    private const val PAYOUT_ACCOUNT_LABEL: String = "payout_account_label"
    private const val ACTION_LOCKED: String = "action_locked"
    private const val RIDE_BLOCKED: String = "ride_blocked"
    private const val STATUS_BLOCKED: String = "status_blocked"
    private const val DRIVER_APP_MODE: String = "driver_app_mode"
    private const val FINISH_ON_BACK_REQUIRED: String = "finish_on_back_required"
    private const val EXIT_ON_BACK_REQUIRED: String = "exit_on_back_required"
    private const val SUPPORT_LINE_TYPE: String = "support_line_type"
    private const val PAYMENT_REFRESH_PENDING: String = "payment_refresh_pending"
    private const val REFERRAL_SHOWN: String = "referral_shown"
    private const val REFERRAL_ENABLED: String = "referral_enabled"
    private const val PAUSED: String = "paused"
    private const val SUBSCRIPTION_REQUIRED: String = "subscription_required"
    private const val MAP_ENABLED: String = "map_enabled"
    private const val SUBSCRIPTION_TABS_ENABLED: String = "subscription_tabs_enabled"
    private const val DELIVERY_SLOT_ELIGIBLE: String = "delivery_slot_eligible"
    private const val SERVICE_TYPE: String = "service_type"
    private const val RIDER_COUNT: String = "rider_count"
    private const val SUBSCRIPTION_PURCHASED: String = "subscription_purchased"
    private const val PENDING_PAYMENT_CONFIRMATION: String = "pending_payment_confirmation"
    private const val PENDING_FOOD_SLOT_REFRESH: String = "pending_food_slot_refresh"
    private const val ONLINE_TOGGLE_DISABLED: String = "online_toggle_disabled"
    private const val GPS_ENABLED: String = "gps_enabled"
    private const val PING_ALLOWED: String = "ping_allowed"
    private const val RENTAL_CONFIG_ENABLED: String = "rental_config_enabled"
    private const val DARK_MODE: String = "dark_mode"
    private const val ACTIVE_RIDE_SYNC_ENABLED: String = "active_ride_sync_enabled"
    private const val PUSH_TOKEN_SYNCED: String = "push_token_synced"
    private const val ACCEPTING_ORDERS: String = "accepting_orders"
    private const val WAITING_TIME_STARTED: String = "waiting_time_started"
    private const val LOCATION_TRACKING: String = "location_tracking"
    private const val RIDE_ALLOWED: String = "ride_allowed"
    private const val OFFLINE_MODE: String = "offline_mode"
    private const val WALLET_ENABLED: String = "wallet_enabled"
    private const val TUTORIAL_SHOWN: String = "tutorial_shown"
    private const val DEBUG_MODE: String = "debug_mode"
    private const val BUILD_NUMBER: String = "build_number"
    private const val RETRY_COUNT: String = "retry_count"
    private const val VOLUME_LEVEL: String = "volume_level"
    private const val VEHICLE_TYPE: String = "vehicle_type"
    private const val DRIVER_PHONE: String = "driver_phone"
    private const val DEVICE_TOKEN: String = "device_token"
    private const val LAST_MESSAGE: String = "last_message"
    private const val USER_ID: String = "user_id"
    private const val RIDE_LIST: String = "ride_list"
    private const val LAST_RIDE_TIME: String = "last_ride_time"
    private const val VERIFICATION_STATUS: String = "verification_status"
    private const val VERIFICATION_DETAIL: String = "verification_detail"
    private const val ADDRESS: String = "address"
    private const val AGORA_CHANNEL_ID: String = "agora_channel_id"
    private const val BROAD_CAST: String = "broad_cast"
    private const val CACHED_ITEMS: String = "cached_items"
    private const val CASH_ENABLED: String = "cash_enabled"
    private const val COUNTRY_CODE: String = "country_code"
    private const val COUNTRY_NAME: String = "country_name"
    private const val CURRENCY: String = "currency"
    private const val DASHBOARD_LOCATION_PERMISSION_SHOW: String = "dashboard_location_permission_show"
    private const val DRIVER_DETAILS_CHANGE_MESSAGE_STATUS: String = "driver_details_change_message_status"
    private const val DRIVER_ONBOARD_STATUS: String = "driver_onboard_status"
    private const val DRIVER_ONBOARD_STATUS_TIMESTAMP: String = "driver_onboard_status_timestamp"
    private const val DUTY_LOCATION_LAT_LANG: String = "duty_location_lat_lang"
    private const val IS_BACKGROUND_REQUEST_ENABLED: String = "is_background_request_enabled"
    private const val IS_BACKGROUND_REQUEST_POPUP_VISIBLE: String = "is_background_request_popup_visible"
    private const val IS_LOW_NETWORK_SIGNAL: String = "is_low_network_signal"
    private const val IS_LOW_RAM_LOW_STORE_DEVICE: String = "is_low_ram_low_store_device"
    private const val IS_LOW_WI_FI_SIGNAL: String = "is_low_wi_fi_signal"
    private const val IS_ONBOARDING_DEEPLINK_PERFORMED: String = "is_onboarding_deeplink_performed"
    private const val IS_OTP_SECURITY_ENABLED: String = "is_otp_security_enabled"
    private const val IS_RIDER_HOME: String = "is_rider_home"
    private const val IS_SHOW_RIDER_HOME_TUTORIAL: String = "is_show_rider_home_tutorial"
    private const val IS_VOICE_CALL_ENABLED: String = "is_voice_call_enabled"
    private const val LAST_SYNC_TIME: String = "last_sync_time"
    private const val MY_LOCATION_CLICKED: String = "my_location_clicked"
    private const val PREFERRED_LANGUAGE: String = "preferred_language"
    private const val REGISTERED_TO_VERIFY: String = "registered_to_verify"
    private const val REGISTRATION_ID: String = "registration_id"
    private const val SHOULD_SHOW_GEO_JSON_DIALOG: String = "should_show_geo_json_dialog"
    private const val STORED_ITEMS: String = "stored_items"
    private const val TRIP_STARTED_AT: String = "trip_started_at"
    private const val USER_NAME: String = "user_name"
    private const val USER_NICKNAME: String = "user_nickname"
    private const val WIFI_ENABLED: String = "wifi_enabled"
    private const val HAS_PENDING_MART: String = "has_pending_mart"
    private const val APP_IN_FOREGROUND: String = "app_in_foreground"
    private const val CASH_ONLY: String = "cash_only"
    private const val CHANGING_LANGUAGE: String = "changing_language"
    private const val DRIVER_VERIFIED: String = "driver_verified"
    private const val GCM_REGISTERED: String = "gcm_registered"
    private const val INITIALIZED: String = "initialized"
    private const val RIDE_CONTROLLER_ACTIVITY: String = "ride_controller_activity"
    private const val SESSION_ACTIVE: String = "session_active"
    private const val TOPUP_ENABLED: String = "topup_enabled"
    private const val TRIP_ACTIVE: String = "trip_active"
    private const val DEVICE_ID: String = "device_id"
    private const val LANGUAGE: String = "language"
    private const val SESSION_ID: String = "session_id"
    private const val VEHICLE_NUMBER: String = "vehicle_number"
    // Holds the number that the init block compares to decide which migrations still have to run.
    private const val TRAY_VERSION: String = "tray_version"

    // Each legacy key is paired with a key ending in _new. The legacy keys IS_VERIFIED,
    // DRIVER_TYPE, CITY_ID, GENDER and USER_ONLINE_STATUS are read only by migrateLegacyUserPrefs,
    // which removes them.
    private const val IS_VERIFIED: String = "is_verified"
    private const val IS_VERIFIED_NEW: String = "is_verified_new"
    private const val DRIVER_TYPE: String = "driver_type"
    private const val DRIVER_TYPE_NEW: String = "driver_type_new"
    private const val CITY_ID: String = "city_id"
    private const val KEY_CITY_ID: String = "city_id_new"
    private const val GENDER: String = "gender"
    private const val GENDER_NEW: String = "gender_new"
    private const val USER_ONLINE_STATUS: String = "user_online_status"
    private const val USER_ONLINE_STATUS_NEW: String = "user_online_status_new"
    // Read only by migrateLegacySettings, which copies a non-empty value into settingsPreference.
    private const val LOCALE: String = "locale"

    // Holds the whole tracker root as a single JSON document, so every tracker change rewrites all
    // trackers.
    private const val ORDER_META_INFO: String = "order_meta_info_new"
    private const val RIDE_ORDER_IDS: String = "ride_order_ids"
    private const val FOOD_ORDER_IDS: String = "food_order_ids"
    private const val LOCATION_INFO: String = "location_info_new"
    private const val KEY_ACCOUNT_INFO: String = "mfs_account_info"
    private const val TOPUP: String = "top_up_status"

    private const val IS_APP_BACKGROUND: String = "is_app_background"
    private const val PHONE_NUMBER: String = "phone no"
    private const val ACCESS_TOKEN_EXPIRE_IN_MILLI: String = "access_token_expire_in_milli"
    private const val PARCEL_ID: String = "parcel_id"
    private const val REFRESH_TOKEN: String = "refresh_token"
    private const val IS_RENTAL_ACTIVE: String = "is_rental_active"
    private const val RENTAL_TRIP_ID: String = "rental_trip_id"
    private const val CAPABILITY_CAN_DO_FOOD: String = "capability_can_do_food"
    private const val ACCESS_TOKEN: String = "login access token"
    private const val SUBSCRIPTION_DATA_UPDATE_REQUIRED: String = "subscription_data_update_required"
    private const val IS_RIDE_OFFER_MODEL_ACTIVE: String = "is_ride_offer_model_active"
    private const val IS_QUEST_ACTIVE: String = "is_quest_active"
    private const val COUNTRY_ID: String = "country_id"
    private const val PARCEL_DATA_UPDATE_REQUIRED: String = "parcel_data_update_required_from_push"
    private const val HAS_RIDES: String = "has rides"
    private const val USER_UUID: String = "user_uuid"
    private const val SHOULD_RESET_DRIVER_STATUS_SEEKBAR: String = "should_reset_driver_status_seekbar"
    private const val PAY_SERVICE_ACTIVE: String = "pay_service_active"
    private const val DOB: String = "dob"
    private const val IS_RENTAL_TRIP_STARTED: String = "is_rental_trip_started"
    private const val FOOD_REQ_ACTIVE: String = "food_req_active"
    private const val SHOULD_UPDATE_DRIVER_SUBSCRIPTION_DATA: String = "should_update_driver_subscription_data"
    private const val PROFILE_PICTURE: String = "profile pictude"
    private const val FOOD_MAN_SLOT_DAY_LIMIT: String = "food_man_slot_day_limit"
    private const val HAS_ACTIVE_RENTAL: String = "has_active_rental"
    private const val HAS_ACTIVE_PARCEL: String = "has_active_parcel"
    private const val DRIVER_ID: String = "driver_id"
    private const val CITY_NAME: String = "city_name"
    private const val IS_LOGGED_IN: String = "is_logged_in"
    private const val GRANT_TYPE: String = "grant_type"
    // Serves two roles: it is the default grant type returned by getGrantType and the storage key
    // used by getTokenType and setTokenType.
    private const val TOKEN_TYPE: String = "Bearer"
    private const val IS_FCM_REGISTERED: String = "is_fcm_registered"
    private const val FULL_NAME: String = "full name"
    private const val SUPPORT_NUMBER: String = "support number"
    private const val IS_DRIVER_SUSPENDED: String = "is_driver_suspended"
    private const val IS_CHAT_ACTIVE: String = "is_chat_active"
    private const val CAN_DO_RENTAL: String = "can_do_rental"
    private const val FCM_TOKEN: String = "fcm_token"
    private const val PHONE_MODEL: String = "Phone Model"
    private const val IN_APP_SOUND_SETTINGS: String = "in_app_sound_settings"
    private const val RIDE_DATA_UPDATE_REQUIRED: String = "ride_data_update_required_from_push"
    private const val USER_PAY_REGISTRATION: String = "user_pay_registration"
    private const val EMAIL: String = "email"
    private const val SUBSCRIPTION_CALL_REQUIRED: String = "subscription_call_required"
    private const val SHOULD_RESET_NOTIFICATION_COUNT: String = "should_reset_notification_count"
    private const val CURRENT_LOCATION_CONFIG: String = "current_location_config"
    private const val LAST_KNOWN_PING_PURPOSE: String = "last_known_ping_purpose"
    private const val IS_OPEN_FOR_RENTAL: String = "is_open_for_rental"
    private const val SHOULD_EXCLUDE_TODAY_FROM_SLOT_BOOKING: String = "should_exclude_today_from_slot_booking"
    private const val IS_DEVICE_SLEEP_PREVENTION_ENABLED: String = "is_device_sleep_prevention_enabled"
    private const val IS_FOOD_MAN_SLOTTING_ENABLED: String = "is_food_man_slotting_enabled"
    private const val IS_MAGIC_REQUEST_ENABLED: String = "is_magic_request_enabled"
    private const val IS_FOOD_MAN_SLOT_DATA_UPDATE_REQUIRED: String = "is_food_man_slot_data_update_required"

    // The type stamped on trackers that setRideOrderIds creates and matched by removeRideOrderId
    // and resetRideState when they remove ride trackers.
    private const val ORDER_TYPE_RIDE: Int = 10
  }
}
