/*
 * Callback handed to LocationListener; BackgroundLocationSyncService answers it by restarting
 * location updates.
 */
package com.ixdenix.driver.locationservice

interface LocationConfigChangeNeededCallback {
    fun onConfigChangeNeeded()
}
