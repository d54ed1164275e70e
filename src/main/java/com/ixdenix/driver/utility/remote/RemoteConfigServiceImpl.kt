/*
 * Reads Firebase Remote Config values and turns them into typed settings for the driver app,
 * either directly as booleans and longs or by parsing JSON strings with Gson into config objects.
 * Every getter reads the currently activated value at call time and parses it again, so this class
 * caches nothing between calls. Most JSON getters share one pattern: an empty string yields a
 * default (null, false, an empty object or a fixed text), and a parse failure is passed to the
 * AppEventTracker before the same kind of default is returned. refresh starts a fetch, and
 * onFetchComplete activates the fetched values and then sets Firebase Performance collection from
 * fpm_config, so getters see new values only after that activation.
 */
package com.ixdenix.driver.utility.remote

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdenix.driver.data.network.model.AppUpdateConfig
import com.ixdenix.driver.data.network.model.TrainingPortalConfig
import com.ixdenix.driver.domain.NotificationSoundConfig
import com.ixdenix.driver.domain.entity.DefaultLanguage
import com.ixdenix.driver.domain.entity.DriverTypeRes
import com.ixdenix.driver.domain.entity.DriverTypeResData
import com.ixdenix.driver.domain.entity.FpmConfig
import com.ixdenix.driver.domain.entity.RideWaitingFeeTimerMsgConfig
import com.ixdenix.driver.domain.entity.RideWaitingTimerMessage
import com.ixdenix.driver.domain.entity.TrackerConfig
import com.ixdenix.driver.domain.entity.chatconfig.SupportChatConfig
import com.ixdenix.driver.domain.entity.diagnostictimesetting.DiagnosticTimeSetting
import com.ixdenix.driver.domain.entity.food.FoodAssignmentUiConfig
import com.ixdenix.driver.domain.entity.foodslotting.remnoteconfig.FoodManSlotConfig
import com.ixdenix.driver.domain.entity.insurance.InsuranceConfig
import com.ixdenix.driver.domain.entity.permissioninfo.PermissionInfo
import com.ixdenix.driver.domain.entity.ride.RemoteCancellationText
import com.ixdenix.driver.domain.entity.ride.RideEarningConfig
import com.ixdenix.driver.domain.entity.rideoffer.remoteconfig.RideOfferConfig
import com.ixdenix.driver.domain.entity.vanilla.VanillaSetting
import com.ixdenix.driver.ui.rides.cooldown.entity.CoolDownInfoText
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

/**
 * Wraps the shared FirebaseRemoteConfig instance, using gson for every JSON value and
 * appEventTracker to record parse failures instead of throwing them to callers.
 */
class RemoteConfigServiceImpl(private val mFirebaseRemoteConfig: FirebaseRemoteConfig,
                              private val gson: Gson,
                              private val appEventTracker: AppEventTracker) : RemoteConfigService {
    companion object {}

    /**
     * Firebase returns false from getBoolean when a key has no value, so this flag and the other
     * plain boolean getters default to off.
     */
    override fun isCoolDownEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("enable_today_diagnostic")

    override fun getMaxRideCount(): Int? {
            try {
                // An unset string key comes back from Firebase as an empty string, which is why
                // the empty check below returns null rather than passing empty text to Gson.
                val json = mFirebaseRemoteConfig.getString("diagnostic_time_setting_config")
                if (json.isEmpty()) {
                    return null
                }
                val setting = gson.fromJson<DiagnosticTimeSetting>(json, object : TypeToken<DiagnosticTimeSetting>() {

                }.type)
                // If the stored JSON is the literal null, Gson yields null and this field access
                // throws, so the catch records it and the caller still gets null.
                return setting.acceptedTimeDiffInSecond
            } catch (e: Exception) {
                appEventTracker.recordException(e)
                return null
            }
        }

    override fun isAutoAcceptEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("show_request_overlay")

    override fun isAvoidCashEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("enable_avoid_cash")

    override fun isMagicRequestEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("enable_magic_request")

    override fun getServerUrl(): String {
            // The stored value is a format template, and a missing key leaves the result as an
            // empty string.
            val url = mFirebaseRemoteConfig.getString("java_dew_expression")
            var javaUrl = ""
            if (url.isNotEmpty()) {
                // The first format specifier in the template is replaced by "driver", so a
                // template with one %s gets "driver" at that spot; extra arguments are ignored by
                // String.format, so a template with no specifier comes back unchanged.
                javaUrl = String.format(url, "driver")
            }
            return javaUrl
        }

    override fun isFoodModeEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("show_hotzone_icon")

    override fun isLocationTrackingEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("show_income_details_in_earning")
    override fun isRideWaitingTimerEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("enable_force_inbox_for_unread")

    override fun isPermissionRequired(): Boolean = mFirebaseRemoteConfig.getBoolean("enable_sos")
    override fun isTrackerEnabled(): Boolean {
            // Reads the same key as getPermissionInfo and uses the same parser, so an empty or
            // malformed value gives false here.
            val infoJson = mFirebaseRemoteConfig.getString("permission_info")
            val info = parsePermissionInfo(infoJson)
            return info?.phoneStatePermissionRequired ?: false
        }

    override fun getNotificationSoundConfig(): NotificationSoundConfig {
            try {
                val json = mFirebaseRemoteConfig.getString("notification_sound_config")
                if (json.isEmpty()) {
                    // An empty key and a parse failure both return a freshly built default object,
                    // so callers never receive null.
                    return NotificationSoundConfig()
                }
                val config: NotificationSoundConfig = gson.fromJson<NotificationSoundConfig>(json, object : TypeToken<NotificationSoundConfig>() {

                }.type)
                return config
            } catch (e: Exception) {
                appEventTracker.recordException(e)
                return NotificationSoundConfig()
            }
        }

    override fun getRideOfferConfig(): RideOfferConfig {
            try {
                val json = mFirebaseRemoteConfig.getString("ride_offer_config")
                if (json.isNotEmpty()) {
                    val rideOfferConfig: RideOfferConfig = gson.fromJson<RideOfferConfig>(json, object : TypeToken<RideOfferConfig>() {

                    }.type)
                    return rideOfferConfig
                }

            } catch (e: Exception) {
                appEventTracker.recordException(e)
            }

            // Reached both when the key is empty and after a recorded parse failure, so callers
            // always get a non-null config.
            return RideOfferConfig(1, 2)
        }

    override fun getPermissionInfo(): PermissionInfo? {
            val infoJson = mFirebaseRemoteConfig.getString("permission_info")
            return parsePermissionInfo(infoJson)
        }

    override fun getCoolDownInfoText(): CoolDownInfoText? {
            val text = mFirebaseRemoteConfig.getString("cooldown_info_text")
            // The empty check sits outside the try, so an empty key returns null without recording
            // anything.
            if (text.isEmpty()) return null
            try {
                return gson.fromJson<CoolDownInfoText>(text, object : TypeToken<CoolDownInfoText>() {

                }.type)
            } catch (e: Exception) {
                appEventTracker.recordException(e)
                return null
            }

        }

    override fun getLabel(cityId: Int): String? {
        // Parses support_live_chat_config again on each call and returns the foodUrl of the first
        // entry whose city equals cityId; null when the key is empty, parsing fails or no entry
        // matches.
        return supportConfigList?.find { it.city == cityId }?.foodUrl
    }

    override fun refresh() {
        // Fetches with the minimum interval already set on the instance; the fetched values stay
        // inactive until onFetchComplete calls activate.
        mFirebaseRemoteConfig.fetch(mFirebaseRemoteConfig.info.configSettings.minimumFetchIntervalInSeconds).addOnCompleteListener { task -> onFetchComplete(task) }
    }

    override fun isInsuranceEnabled(): Boolean {
        return mFirebaseRemoteConfig.getBoolean("is_covid_enable")
    }

    override fun getDescription(cityId: Int): String? {
        // Same lookup as getLabel, but returns the url field of the first entry matching cityId.
        return supportConfigList?.find { it.city == cityId }?.url
    }

    override fun getSubtitle(cityId: Int): String? {
        try {
            val json = mFirebaseRemoteConfig.getString("training_portal_config")
            if (json.isEmpty()) {
                return null
            }
            val portalConfigs = gson.fromJson<ArrayList<TrainingPortalConfig>>(json, object : TypeToken<ArrayList<TrainingPortalConfig>>() {

            }.type)
            // The first portal config whose cities list contains cityId wins, so a city listed in
            // two entries takes the earlier entry's url.
            return portalConfigs?.find { it -> it.cities.contains(cityId) }?.url

        } catch (e: Exception) {
            appEventTracker.recordException(e)
            return null
        }
    }

    override fun getTitle(cityId: Int): String? {
        val json = mFirebaseRemoteConfig.getString("default_language_modal")
        if (json.isEmpty()) return null
        try {
            val defaultLanguages: List<DefaultLanguage> = gson.fromJson<List<DefaultLanguage>>(json, object : TypeToken<List<DefaultLanguage>>() {

            }.type)
            // The first entry whose city id matches gives the default language; no match returns
            // null without recording anything.
            return defaultLanguages.find { lang -> lang.getCityId() == cityId }?.getDefLang()
        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }
        return null
    }

    override fun isEnabledFor(cityId: Int): Boolean {
        val json = mFirebaseRemoteConfig.getString("food_assignment_ui_config")
        if (json.isEmpty()) return false
        try {
            val foodAssignmentUiConfig = gson.fromJson<FoodAssignmentUiConfig>(json, object : TypeToken<FoodAssignmentUiConfig>() {

            }.type)

            // Comparing with == true treats a null flag as false, so both isEnable and
            // showNewAssignmentScreen must be explicitly true, and then a null cityIds list also
            // gives false.
            return if (foodAssignmentUiConfig != null && foodAssignmentUiConfig.isEnable == true && foodAssignmentUiConfig.showNewAssignmentScreen == true) {
                foodAssignmentUiConfig.cityIds?.contains(cityId) == true
            } else {
                false
            }
        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }
        return false
    }

    override fun getDriverType(cityId: Int, driverType: Int): DriverTypeRes {
        try {
            val json = mFirebaseRemoteConfig.getString("driver_type_res_config")
            if (json.isEmpty()) return DriverTypeRes(driverType)
            val driverTypeData = gson.fromJson<ArrayList<DriverTypeResData>>(json, object : TypeToken<ArrayList<DriverTypeResData>>() {

            }.type)
            // The first entry whose cities contain cityId is used, even if a later entry also
            // lists the city.
            val data = driverTypeData.find { it.cities?.contains(cityId) == true }
            if (data != null && data.driverTypeRemoteResData != null) {
                // A city entry without a match for driverType falls back to a DriverTypeRes built
                // from driverType alone; an entry whose driverTypeRemoteResData is null skips this
                // branch and reaches the same fallback at the end.
                return data.driverTypeRemoteResData!!.find { it.driverType == driverType } ?: DriverTypeRes(driverType)
            }

        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }
        return DriverTypeRes(driverType)
    }

    override fun getLocalizedText(local: String): String {
        val json = mFirebaseRemoteConfig.getString("parcel_cancellation_dialog_text")
        // This fixed English text is returned for an empty key and again after a parse failure.
        if (json.isEmpty()) return "Order was cancelled"
        try {
            val info = gson.fromJson(json, RemoteCancellationText::class.java)
            // Only "bn" and "ne" pick their own fields; any other value, such as "en" or "fr",
            // falls to the en field.
            return if (local == "bn") info.bn else if (local == "ne") info.ne else info.en
        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }
        return "Order was cancelled"
    }

    override fun getConfigValue(local: String): String {
        val json = mFirebaseRemoteConfig.getString("ride_cancellation_dialog_text")
        if (json.isEmpty()) return "Order was cancelled"
        try {
            val info = gson.fromJson(json, RemoteCancellationText::class.java)
            // Same language selection as getLocalizedText, but read from the ride cancellation
            // key.
            return if (local == "bn") info.bn else if (local == "ne") info.ne else info.en
        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }
        return "Order was cancelled"
    }

    override fun isVanillaEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("show_ride_navigation_tooltip")

    override fun getFoodManSlotConfig(): FoodManSlotConfig? {
            try {
                val json = mFirebaseRemoteConfig.getString("food_man_slot_config")
                if (json.isEmpty()) return null
                // Unlike most getters here, the empty check sits inside the try, though an empty
                // key still returns null without recording anything.
                return gson.fromJson<FoodManSlotConfig>(json, object : TypeToken<FoodManSlotConfig>() {

                }.type)
            } catch (e: Exception) {
                appEventTracker.recordException(e)
            }
            return null
        }

    override fun getVanillaSetting(): VanillaSetting? {
            val json = mFirebaseRemoteConfig.getString("vanilla_settings")
            if (json.isEmpty()) return null
            try {
                return gson.fromJson<VanillaSetting>(json, object : TypeToken<VanillaSetting>() {

                }.type)
            } catch (e: Exception) {
                appEventTracker.recordException(e)
            }
            return null
        }

    override fun isWithinLimit(cityId: Int, driverType: Int): Boolean {
        val json: String = mFirebaseRemoteConfig.getString("ride_earning_config")
        if (json.isEmpty()) return false
        try {
            val list: List<RideEarningConfig> = gson.fromJson(json, object : TypeToken<List<RideEarningConfig>>() {}.type)
            // Both lists must contain their value: for cityId 5 and driverType 2, an entry with
            // city [5] and driverTypeDefaultMonthlyView [1] does not match, so the result is
            // false.
            val config = list.find { it.city?.contains(cityId) == true && it.driverTypeDefaultMonthlyView?.contains(driverType) == true }

            return config != null
        } catch (ex: Exception) {
            appEventTracker.recordException(ex)
        }

        return false
    }

    override fun isSoundEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("enable_sherlock_reconciliation")
    /**
     * Firebase returns 0 from getLong for a key with no value, so this and the other long getters
     * give 0 when unset.
     */
    override fun getRefreshInterval(): Long = mFirebaseRemoteConfig.getLong("magic_notification_added_time")
    override fun isNotificationEnabled(): Boolean = mFirebaseRemoteConfig.getBoolean("show_foodman_compliment")

    override fun getCacheDuration(): Long = mFirebaseRemoteConfig.getLong("surge_error_refresh_threshold_in_second")

    override fun getTimeout(): Long = mFirebaseRemoteConfig.getLong("request_not_received_threshold_seconds")

    override fun getTrackerConfig(): TrackerConfig {
            try {
                val json = mFirebaseRemoteConfig.getString("tracker_config")
                if (json.isEmpty()) return TrackerConfig()
                val config: TrackerConfig = gson.fromJson<TrackerConfig>(json, object : TypeToken<TrackerConfig>() {

                }.type)
                return config
            } catch (e: Exception) {
                appEventTracker.recordException(e)
                return TrackerConfig()
            }
        }

    override fun getRideWaitingTimerMessage(cityId: Int): RideWaitingTimerMessage {
        try {
            val json = mFirebaseRemoteConfig.getString("waiting_fee_timer_msg_config")
            if (json.isEmpty()) return RideWaitingTimerMessage()
            // A city with no matching entry, an empty key and a parse failure all produce an empty
            // RideWaitingTimerMessage.
            val config = gson.fromJson<List<RideWaitingFeeTimerMsgConfig>>(json, object : TypeToken<List<RideWaitingFeeTimerMsgConfig>>() {

            }.type)
            return config.find { it -> it.getCity().contains(cityId) }?.getRideWaitingTimerMessage()
                    ?: RideWaitingTimerMessage()
        } catch (e: Exception) {
            appEventTracker.recordException(e)
            return RideWaitingTimerMessage()
        }
    }

    override fun getInsurance(cityId: Int): InsuranceConfig.Insurance? {
        try {
            val json = mFirebaseRemoteConfig.getString("insurance_config")
            if (json.isEmpty()) {
                return null
            }
            val insuranceConfig = gson.fromJson<List<InsuranceConfig>>(json, object : TypeToken<List<InsuranceConfig>>() {

            }.type)
            // Configs are checked in order and the first whose cities include cityId supplies the
            // result; an entry with null cities is skipped by the continue.
            for (insurance in insuranceConfig) {
                val cities = insurance.cities ?: continue
                for (cId in cities) {
                    if (cId == cityId) {
                        return insurance.insurance
                    }
                }
            }
        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }

        return null
    }

    override fun isOverlayAllowed(context: Context): Boolean {
        try {
            val json = mFirebaseRemoteConfig.getString("app_update_config")
            if (json.isEmpty()) {
                return false
            }
            val config = gson.fromJson<AppUpdateConfig>(json, object : TypeToken<AppUpdateConfig>() {

            }.type)
            if (config != null) {
                // When Google Play is available, only gms decides: gms 250 gives true, while gms
                // 200 gives false even if hms is 300.
                if (CommonTasks.isGooglePlayAvailable(context)) {
                    return config.gms > 249
                } else if (config.hms > 249) {
                    return true
                }
            }

        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }

        return false
    }

    /**
     * Shared by getPermissionInfo and isTrackerEnabled; unlike the other parsers, failures here
     * return null without being recorded.
     */
    private fun parsePermissionInfo(infoJson: String): PermissionInfo? {
        if (infoJson.isEmpty()) {
            return null
        }
        try {
            return gson.fromJson<PermissionInfo>(infoJson, object : TypeToken<PermissionInfo>() {

            }.type)
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * Recomputed on each access, so every getLabel or getDescription call parses
     * support_live_chat_config again; Gson builds an ArrayList for the List type token, matching
     * the declared type.
     */
    private val supportConfigList: ArrayList<SupportChatConfig>?
        get() {
            try {
                val json = mFirebaseRemoteConfig.getString("support_live_chat_config")
                return if (json.isEmpty()) {
                    null
                } else gson.fromJson<ArrayList<SupportChatConfig>>(json, object : TypeToken<List<SupportChatConfig>>() {

                }.type)
            } catch (e: Exception) {
                appEventTracker.recordException(e)
            }
            return null

        }

    /**
     * Called only after activation in onFetchComplete, and true only when fpm_config parses,
     * isEnabled is set and its cities contain cityId.
     */
    private fun shouldEnableFpm(cityId: Int): Boolean {
        val json = mFirebaseRemoteConfig.getString("fpm_config")
        if (json.isEmpty()) return false

        try {
            val config = gson.fromJson<FpmConfig>(json, object : TypeToken<FpmConfig>() {

            }.type)
            if (config != null && config.isEnabled) {
                return config.cities.contains(cityId)
            }
        } catch (e: Exception) {
            appEventTracker.recordException(e)
        }

        return false
    }

    /**
     * Runs once per fetch started by refresh, on the listener that Firebase invokes when that
     * fetch finishes.
     */
    private fun onFetchComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // Activation happens only for a successful fetch; a failed fetch leaves the earlier
            // activated values in place for every getter.
            mFirebaseRemoteConfig.activate().addOnCompleteListener {
                // Fetched values become visible to the getters only once activate() completes.
                // Performance collection is switched on only when fpm_config enables it for the
                // session value passed here.
                Firebase.performance.isPerformanceCollectionEnabled = shouldEnableFpm(CommonTasks.session.driverId.toInt())
            }
        } else {
            // A failed fetch switches performance collection off rather than keeping the previous
            // setting.
            Firebase.performance.isPerformanceCollectionEnabled = false
        }
    }
}
