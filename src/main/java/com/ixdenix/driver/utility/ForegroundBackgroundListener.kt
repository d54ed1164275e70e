/*
 * Sets the session's debugMode to false when the observed lifecycle owner starts, and back to true
 * when it stops.
 */
package com.ixdenix.driver.utility

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundBackgroundListener : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        CommonTasks.session.debugMode = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        CommonTasks.session.debugMode = true
    }
}
