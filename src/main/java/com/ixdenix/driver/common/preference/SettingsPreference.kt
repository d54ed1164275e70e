/*
 * Stores the driver's settings and one-time UI flags as key-value pairs in the "quest_pref"
 * SharedPreferences file, which it shares with ProfilePreference. Each setter opens an editor and
 * calls apply(), which updates the in-memory map at once and writes to disk in the background, so
 * a getter called right after sees the new value. Getters read the preferences on every access and
 * fall back to a fixed default when the key is absent: false for flags, 0 or -1 for the counter
 * and time, "" for the phone and "en" for the locale.
 */
package com.ixdenix.driver.common.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Unlike the other preference classes, the constructor takes a non-null Context, so no null can
 * reach getSharedPreferences here.
 */
class SettingsPreference private constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("quest_pref", Context.MODE_PRIVATE)

    companion object {
        var instance: SettingsPreference? = null
            get() = field

        fun getOrCreate(context: Context): SettingsPreference = instance ?: SettingsPreference(context)
    }

    /**
     * Passing null removes the key, after which driverPhoneNumber returns "" again.
     */
    fun setDriverPhoneNumber(driverPhone: String?) {
        prefs.edit()
                .putString("driver_phone_number", driverPhone)
                .apply()
    }

    fun setMakeUserOnline(makeUserOnline: Boolean) {
        prefs.edit()
                .putBoolean("make_user_online", makeUserOnline)
                .apply()
    }

    fun setDbVersion(dbVersion: Int) {
        prefs.edit().putInt("db_version", dbVersion).apply()
    }

    /**
     * The type is inferred as String? from getString, even though a missing key yields "".
     */
    val driverPhoneNumber get() = prefs.getString("driver_phone_number", "")

    val isMakeUserOnline get() = prefs.getBoolean("make_user_online", false)

    /**
     * The elvis operator makes the result a non-null String, and it is "en" both for a missing key
     * and for a null.
     */
    val locale get() = prefs.getString("locale", "en") ?: "en"

    val isChatTooltipShown get() = prefs.getBoolean("is_chat_tooltip_shown", false)

    val isForwardDispatchTooltipShown get() = prefs.getBoolean("is_forward_dispatch_tooltip_shown", false)

    val isDueAmountTooltip get() = prefs.getBoolean("due_amount_tooltip", false)

    val isInboxTooltipShowed get() = prefs.getBoolean("is_inbox_tooltip_showed", false)

    val isManageRequestTooltipShowed get() = prefs.getBoolean("is_manage_request_tooltip_showed", false)

    val isHotZoneTooltipShowed get() = prefs.getBoolean("is_hot_zone_tooltip_showed", false)

    /**
     * -1 means no time has been recorded yet; the key name marks the stored value as milliseconds.
     */
    val lastShownRideNavigationToolTipTime get() = prefs.getLong("last_shown_ride_navigation_tool_tip_time_in_milli", -1)

    /**
     * Starts at 0 on fresh or cleared data; the setter overwrites the stored count rather than
     * adding to it.
     */
    var noOfFareBreakDownPopupShown: Int
        get() = prefs.getInt("no_of_fare_break_down_popup_shown", 0)
        set(popupShowCount) {
            prefs.edit()
                    .putInt("no_of_fare_break_down_popup_shown", popupShowCount)
                    .apply()
        }

    /**
     * The home screen's first and second coach marks, once shown: the inbox and manage-request
     * tooltips, which record themselves as they show. Then the earnings tooltip, once shown.
     */
    val isCoachmarkOne get() = isInboxTooltipShowed

    val isCoachmarkTwo get() = isManageRequestTooltipShowed

    /**
     * Read and written with property syntax, unlike most flags here, which pair a val getter with
     * a separate set function.
     */
    var isEarningsTooltipShown: Boolean
        get() = prefs.getBoolean("is_earnings_tooltip_shown", false)
        set(shown) = prefs.edit().putBoolean("is_earnings_tooltip_shown", shown).apply()

    /** Whether the home screen should fetch the location again when it next shows. */
    fun shouldRefreshLocation(): Boolean = prefs.getBoolean("should_refresh_location", false)

    /**
     * Writing false leaves the same state as a key that was never written.
     */
    fun setShouldRefreshLocation(refresh: Boolean) {
        prefs.edit().putBoolean("should_refresh_location", refresh).apply()
    }

    val isComeFromRideFeedback get() = prefs.getBoolean("is_come_from_ride_feedback", false)

    val isLanguageModalShown get() = prefs.getBoolean("is_language_modal_shown", false)

    fun setComeFromRideFeedback(isComeFromRideFeedback: Boolean) {
        prefs.edit()
                .putBoolean("is_come_from_ride_feedback", isComeFromRideFeedback)
                .apply()
    }

    fun setLastShownRideNavigationToolTipTime(lastShownRideNavigationToolTipTime: Long) {
        prefs.edit()
                .putLong("last_shown_ride_navigation_tool_tip_time_in_milli", lastShownRideNavigationToolTipTime)
                .apply()
    }

    fun setChatTooltipShown(isShown: Boolean) {
        prefs.edit()
                .putBoolean("is_chat_tooltip_shown", isShown)
                .apply()
    }

    fun setForwardDispatchTooltipShown(isShown: Boolean) {
        prefs.edit()
                .putBoolean("is_forward_dispatch_tooltip_shown", isShown)
                .apply()
    }

    fun setDueAmountTooltip(isShown: Boolean) {
        prefs.edit()
                .putBoolean("due_amount_tooltip", isShown)
                .apply()
    }

    fun setInboxTooltipShowed(isShown: Boolean) {
        prefs.edit()
                .putBoolean("is_inbox_tooltip_showed", isShown)
                .apply()
    }

    fun setManageRequestTooltipShowed(isShown: Boolean) {
        prefs.edit()
                .putBoolean("is_manage_request_tooltip_showed", isShown)
                .apply()
    }

    fun setHotZoneTooltipShowed(isShown: Boolean) {
        prefs.edit()
                .putBoolean("is_hot_zone_tooltip_showed", isShown)
                .apply()
    }

    fun setLanguageModalShown(isShown: Boolean) {
        prefs.edit()
                .putBoolean("is_language_modal_shown", isShown)
                .apply()
    }

    fun setLocale(locale: String) {
        prefs.edit().putString("locale", locale).apply()
    }

}
