package com.ixdenix.driver.utility.eventtracker.tracker

/**
 * Every argument is nullable, so implementations must handle null for each one.
 */
interface AppEventTracker {
    fun logEvent(key : String?, message : String?)
    fun logScreen(screenName : String?)
    fun recordException(throwable: Throwable?)
    fun logException(throwable: Throwable?) = recordException(throwable)
    /** Events go out as they are logged, so nothing is left pending. */
    fun dispatchPendingEvents() {}
    fun setUserProperty(type:String?,value:String?)
    fun setUserId(userId :String?)
}
