/*
 * Contract for logging named events with an optional Bundle, screen views, user properties and the
 * user id.
 */
package com.ixdenix.driver.utility.eventtracker.tracker

import android.os.Bundle

interface FireBaseEventTracker {

    fun logBundleEvent(eventName: String?, bundle: Bundle? = null)

    fun logScreenView(screenName: String)

    fun setUserProperty(name: String?, value: String?)
    fun setUserId(id: String?)

}
