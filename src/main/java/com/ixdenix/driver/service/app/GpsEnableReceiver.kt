/*
 * Turns a provider-change broadcast into an app-level "gps_status" broadcast, then logs the event
 * and ensures the location service runs for any action received.
 */
package com.ixdenix.driver.service.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixdenix.driver.utility.CommonTasks

class GpsEnableReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // A null action skips the rebroadcast; the regex must match the whole action string.
        intent.action?.matches("android.location.PROVIDERS_CHANGED".toRegex())?.let {
            if (it) {
                context.sendBroadcast(Intent("gps_status"))
            }
        }
        CommonTasks.eventTracker.logEvent(
            GpsEnableReceiver::class.java.simpleName,
            "gps enable receiver"
        )
        CommonTasks.ensureLocationService(context)
    }
}
