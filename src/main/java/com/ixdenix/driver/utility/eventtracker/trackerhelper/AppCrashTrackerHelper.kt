/*
 * Sends crash keys and caught exceptions to Firebase Crashlytics, getting the shared instance on
 * each call; a null key or a null throwable makes the call do nothing.
 */
package com.ixdenix.driver.utility.eventtracker.trackerhelper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.ixdenix.driver.utility.eventtracker.tracker.AppCrashTracker

class AppCrashTrackerHelper : AppCrashTracker {

    override fun setCrashKey(key: String?, value: String?) {
        key ?: return
        val crash = FirebaseCrashlytics.getInstance()
        crash.setCustomKeys {
            // A null value is stored as an empty string.
            key(key, value ?: "")
        }
    }

    override fun recordException(e: Throwable?) {
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


}
