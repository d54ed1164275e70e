/*
 * Checks whether the device's location settings meet a high-accuracy request built from remote
 * tracker config, then either reports that location is available or starts the system dialog that
 * lets the user change the settings. checkLocationSettings2 builds the request and asks the Play
 * services settings client. The asynchronous result goes to notifyAvailability on success or to
 * launchResolution on failure. The outcome of the dialog comes back through the caller's
 * ActivityResultLauncher, not through this object.
 */
package com.ixdenix.driver.utility

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse

object LocationUtil {

    fun interface OnLocationAvailability {
        fun onAvailable()
    }

    fun checkLocationSettings2(
        activity: Activity,
        locationSettingResult: ActivityResultLauncher<IntentSenderRequest>,
        onLocationAvailability: OnLocationAvailability?
    ) {
        // Both the update interval and the fastest interval come from remote config, so the
        // request changes without an app update.
        val configData = CommonTasks.remoteConfigService.getTrackerConfig().selectLocationConfig()
        val locationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            configData.getLocationRequestInterval()
        )
            .setWaitForAccurateLocation(true)
            .setGranularity(2)
            .setMinUpdateIntervalMillis(configData.getLocationRequestFastestInterval())
            .build()

        val builder = LocationSettingsRequest.Builder()
            .setAlwaysShow(true)
            .addLocationRequest(locationRequest)

        val settingsClient = LocationServices.getSettingsClient(activity)
        // The task either succeeds or fails, so exactly one of the two listeners below runs.
        val task = settingsClient.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            notifyAvailability(onLocationAvailability, it)
        }
        task.addOnFailureListener {
            launchResolution(locationSettingResult, it)
        }
    }

    /**
     * The settings response is not inspected; a null callback makes success silent.
     */
    private fun notifyAvailability(
        onLocationAvailability: OnLocationAvailability?,
        response: LocationSettingsResponse
    ) {
        onLocationAvailability?.onAvailable()
    }

    private fun launchResolution(
        locationSettingResult: ActivityResultLauncher<IntentSenderRequest>,
        e: Exception
    ) {
        // A failure that is not a ResolvableApiException is dropped without being reported, and no
        // dialog is shown.
        val rae = e as? ResolvableApiException ?: return
        try {
            val intent: PendingIntent = rae.resolution
            val intentSenderRequest = IntentSenderRequest.Builder(intent).build()
            // The user's choice in the dialog is delivered to the callback the caller registered
            // with this launcher.
            locationSettingResult.launch(intentSenderRequest)
        } catch (sie: IntentSender.SendIntentException) {
            CommonTasks.eventTracker.recordException(sie)
        }
    }
}
