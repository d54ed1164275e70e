/*
 * Wraps a FirebaseAnalytics instance so that each tracker call becomes one analytics call inside a
 * try block that discards any Exception, keeping analytics failures away from callers.
 */
package com.ixdenix.driver.utility.eventtracker.trackerhelper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixdenix.driver.utility.eventtracker.tracker.FireBaseEventTracker

class FireBaseEventTrackerImpl(private val analytics: FirebaseAnalytics) : FireBaseEventTracker {
    /**
     * Replaces each run of whitespace with one underscore, so "book new slot" becomes
     * "book_new_slot"; a null name throws here, and logBundleEvent's catch absorbs it.
     */
    private fun sanitizeEventName(name: String?): String {
        return name!!.replace("\\s+".toRegex(), "_")
    }

    override fun logBundleEvent(name: String?, params: Bundle?) {
        try {
            analytics.logEvent(sanitizeEventName(name), params)
        } catch (e: Exception) {
        }
    }

    override fun logScreenView(screenName: String) {
        try {
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            })
        } catch (e: Exception) {
        }
    }

    override fun setUserProperty(name: String?, value: String?) {
        try {
            // A null name throws before reaching analytics, and the catch leaves the property
            // unset.
            analytics.setUserProperty(name!!, value)
        } catch (e: Exception) {
        }
    }

    override fun setUserId(id: String?) {
        try {
            analytics.setUserId(id)
        } catch (e: Exception) {
        }
    }



}
