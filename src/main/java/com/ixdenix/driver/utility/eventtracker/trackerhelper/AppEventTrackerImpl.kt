/*
 * Puts crash reporting and analytics behind one tracker: event key/value pairs and exceptions go
 * to the crash tracker, while user properties and user ids go to the Firebase event tracker. Each
 * of those four calls is dropped when enabled is false. logScreen builds its bundle from session
 * values and sends it whatever the flag is.
 */
package com.ixdenix.driver.utility.eventtracker.trackerhelper

import android.os.Bundle
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppCrashTracker
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.FireBaseEventTracker

class AppEventTrackerImpl(
    private val crashTracker: AppCrashTracker,
    private val fireBaseEventTracker: FireBaseEventTracker,
    private val session: Session,
    private val enabled: Boolean
) : AppEventTracker {

    override fun logEvent(key: String?, value: String?) {
        if (enabled) {
            crashTracker.setCrashKey(key, value)
        }
    }

    override fun recordException(e: Throwable?) {
        if (enabled) {
            crashTracker.recordException(e)
        }
    }

    override fun logScreen(endpointName: String?) {
        // Any exception while building or sending the bundle is swallowed, so screen logging does
        // not throw to the caller.
        try {

            val params = Bundle().apply {
                putString("endpoint", endpointName)
                // Session values are read at call time, so each event carries the session's
                // current numbers.
                putInt("cityId", session.appVersion)
                putInt("CountryId", session.rideCount)
                putString("driver_type", CommonTasks.configValue)
            }
            fireBaseEventTracker.logBundleEvent(
                "unknown error response",
                params
            )
        } catch (e: Exception) {
        }
    }

    override fun setUserProperty(name: String?, value: String?) {
        if (enabled) {
            fireBaseEventTracker.setUserProperty(name, value)
        }
    }

    override fun setUserId(userId: String?) {
        if (enabled) {
            fireBaseEventTracker.setUserId(userId)
        }
    }


}
