/*
 * Adds location handling on top of NotificationBaseActivity. On each resume it registers a
 * broadcast receiver and, unless the user has just accepted the settings prompt, checks location
 * settings again. The receiver builds a LocationEntity from the session and passes it to the
 * subclass's onLocationUpdated, or opens the mock-location screen when the fix is mocked. It also
 * rechecks settings on a not-available broadcast and logs out on a token-expired broadcast. Once
 * location is confirmed ready, a HomeMainActivity also asks the in-app update manager to check for
 * an update.
 */
package com.ixdenix.driver.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.locationmock.view.LocationMockActivity
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.LocationUtil

abstract class LocationBaseActivity : NotificationBaseActivity() {
    /**
     * Non-null only while registered; register and unregister both test it, so neither one happens
     * twice.
     */
    private var locationReceiver: LocationUpdateReceiver? = null
    /**
     * Makes the update check run at most once per activity instance.
     */
    private var locationRequested = false
    /**
     * Starts true so the first resume checks settings; it is false only after the user accepts the
     * settings prompt, and it is reset on stop or when the prompt is declined.
     */
    private var shouldCheckLocation = true

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onLocationReady()
            // Activity results arrive before onResume, so the resume that follows an accepted
            // prompt does not ask again.
            shouldCheckLocation = false
        } else {
            // A declined prompt leaves the next resume to ask again.
            shouldCheckLocation = true
        }
    }

    /**
     * Called when location services are confirmed ready.
     * Requests the in-app update for HomeMainActivity only, once per activity instance.
     */
    private fun onLocationReady() {
        if (this is HomeMainActivity && !locationRequested) {
            locationRequested = true
            CommonTasks.getInAppUpdateManager().checkForUpdate(0, this)
        }
    }

    /**
     * Checks the location settings.
     * → “already on?” path calls onLocationReady() directly via onAvailable().
     * → “needs changing” path goes through the launcher and calls onLocationReady()
     *    from the registerForActivityResult callback if the user accepts.
     */
    fun checkLocationSettings() {
        LocationUtil.checkLocationSettings2(
            this,
            locationSettingsLauncher,
            object : LocationUtil.OnLocationAvailability {
                override fun onAvailable() {
                    onLocationReady()
                }
            }
        )
    }

    private inner class LocationUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any exception while handling a broadcast is recorded and swallowed instead of
            // escaping onReceive.
            try {
                when (intent.action) {
                    "locaton_found_update" -> {
                        // The intent's extras are not read; the fix comes from the session's
                        // stored location info.
                        val lastModel = CommonTasks.session.locationInfo
                        val entity = LocationEntity().apply {
                            latitude  = lastModel.latitude
                            longitude = lastModel.longitude
                            mocked    = lastModel.isMock
                            accuracy  = lastModel.bearing ?: 0.0
                        }
                        // A mocked fix never reaches onLocationUpdated; the mock-location screen
                        // opens instead.
                        if (entity.mocked) {
                            startActivity(Intent(this@LocationBaseActivity, LocationMockActivity::class.java))
                        } else {
                            onLocationUpdated(entity)
                        }
                    }
                    "location_not_available" -> checkLocationSettings()
                    "action_token_expired"   -> {
                        // Logs out with the application context, then opens login in a fresh task.
                        AuthUtil.logout(applicationContext)
                        navigateToLogin()
                    }
                }
            } catch (e: Exception) {
                CommonTasks.eventTracker.recordException(e)
            }
        }
    }

    /**
     * Receives each fix that is not mocked, delivered on the main thread because the receiver is
     * registered without a handler.
     */
    abstract fun onLocationUpdated(entity: LocationEntity)

    /** Starts the background location service, which broadcasts each fix to this screen. */
    fun startLocationUpdates() {
        CommonTasks.startLocationService(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonTasks.refreshAppState()
    }

    override fun onPause() {
        super.onPause()
        // Paired with registration in onResume, so broadcasts are handled only while the screen is
        // in the foreground.
        unregisterLocationReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerLocationReceiver()
        if (shouldCheckLocation) {
            checkLocationSettings()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen sets the check again for the next resume, even after a prompt that
        // was accepted earlier.
        shouldCheckLocation = true
    }

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so Back cannot
        // return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun registerLocationReceiver() {
        if (locationReceiver == null) {
            locationReceiver = LocationUpdateReceiver()
            val filter = IntentFilter("locaton_found_update").apply {
                addAction("location_not_available")
                addAction("action_token_expired")
            }
            // RECEIVER_NOT_EXPORTED stops other apps from sending these actions to the receiver.
            ContextCompat.registerReceiver(this, locationReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun unregisterLocationReceiver() {
        try {
            locationReceiver?.let {
                unregisterReceiver(it)
                // Clearing the field lets the next onResume register a new receiver.
                locationReceiver = null
            }
        } catch (e: Exception) {
            // A failure to unregister is recorded instead of thrown.
            CommonTasks.eventTracker.recordException(e)
        }
    }
}
