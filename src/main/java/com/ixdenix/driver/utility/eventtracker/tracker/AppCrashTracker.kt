/*
 * Contract for attaching key/value context to crash reports and recording exceptions.
 */
package com.ixdenix.driver.utility.eventtracker.tracker

interface AppCrashTracker {
    fun setCrashKey(key : String?, value : String?)
    fun recordException(throwable: Throwable?)
}
