/*
 * Handles a broadcast by logging it, making sure the location service runs, then reporting a
 * device boot to the session.
 */
package com.ixdenix.driver.service.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixdenix.driver.utility.CommonTasks

class BootStartReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        CommonTasks.eventTracker.logEvent(
            BootStartReceiver::class.java.simpleName,
            "boot-start-receiver"
        )

        CommonTasks.ensureLocationService(context)

        // Only a logged-in session hears of the boot; the service check above runs either way.
        if (CommonTasks.session.isLoggedIn()) {
            CommonTasks.session.deviceBooted()
        }
    }
}
