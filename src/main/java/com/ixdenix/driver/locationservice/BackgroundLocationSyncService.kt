/*
 * Runs a foreground location service that keeps fused-provider location updates going under an
 * ongoing notification. Start commands that ask for tracking post a message to a worker
 * HandlerThread, whose handleMessage checks fine-location permission and calls
 * startLocationUpdates. That method tears down the previous client and callback, builds a new
 * LocationListener, reads the tracker config from remote config and requests high-accuracy updates
 * at the config's intervals. The callback handed to the listener reruns the same setup when
 * invoked while serviceAlive is true. onDestroy clears that flag, removes updates and quits the
 * worker looper.
 */
package com.ixdenix.driver.locationservice

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.utility.CommonTasks

class BackgroundLocationSyncService : Service(), Handler.Callback {
    private var workerLooper: Looper? = null
    /**
     * Stays null if the thread's looper was null, and then onStartCommand posts nothing and
     * updates never start.
     */
    private var workerHandler: Handler? = null
    /**
     * Always a LocationListener when set, because createLocationCallback is the only place that
     * assigns it; this is what lets stopLocationUpdates cast it.
     */
    private var locationCallback: LocationCallback? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var serviceAlive = false

    override fun onCreate() {
        super.onCreate()
        // Goes foreground before any other setup, as Android requires soon after a service is
        // started with startForegroundService.
        startForegroundNotification()
        this.serviceAlive = true
        val handlerThread = HandlerThread("google_location_thread")
        handlerThread.priority = Thread.MAX_PRIORITY
        handlerThread.start()
        val looper = handlerThread.looper
        workerLooper = looper
        if (looper != null) {
            workerHandler = Handler(looper, this)
        }
    }

    /**
     * Builds a fresh client and listener on every call, so each config-change restart discards the
     * previous pair.
     */
    private fun createLocationCallback() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)
        locationCallback = LocationListener(applicationContext, object : LocationConfigChangeNeededCallback {
            override fun onConfigChangeNeeded() {
                CommonTasks.logDebug(
                    "TRACKER_CONFIG",
                    "isServiceAlive: $serviceAlive"
                )
                if (serviceAlive) {
                    startLocationUpdates()
                }
            }
        })
    }

    /**
     * Called from onCreate and from every onStartCommand; reusing id 12 replaces the existing
     * notification instead of adding another.
     */
    private fun startForegroundNotification() {
        val notificationIntent = Intent(this, HomeMainActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent =
            PendingIntent.getActivity(this, 1, notificationIntent, CommonTasks.pendingIntentFlags)
        val notificationBuilder = NotificationCompat.Builder(this, "bg_notification")
        notificationBuilder.setContentTitle(getString(R.string.gps_in_background))
        notificationBuilder.setTicker(getString(R.string.gps_in_background))
        notificationBuilder.setContentText(CommonTasks.session.languageCode)
        notificationBuilder.setColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        notificationBuilder.setSmallIcon(CommonTasks.logoResId)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        } else {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        }
        notificationBuilder.setOngoing(true)
        notificationBuilder.setAutoCancel(false)
        // From Android 10 the location type is passed, and it must also be declared for this
        // service in the manifest or startForeground throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            startForeground(
                12, notificationBuilder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(
                12,
                notificationBuilder.build()
            )
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Stopping first means repeated calls, from start commands or config changes, never leave an
     * older callback registered. The permission check comes after the callback is built, so when
     * permission is denied a listener exists but no updates are requested.
     */
    private fun startLocationUpdates() {
        stopLocationUpdates()
        createLocationCallback()

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val config = CommonTasks.remoteConfigService.getTrackerConfig().selectLocationConfig()
        // The !! throws when the selected config has no type, and the request below is then never
        // made.
        CommonTasks.session.cityName = config.getConfigType()!!
        CommonTasks.logDebug(
            "TRACKER_CONFIG",
            "Config Applied: ${config.getConfigType()}"
        )

        CommonTasks.logDebug(
            "TRACKER_CONFIG",
            "location interval: ${config.getLocationRequestInterval()}"
        )
        CommonTasks.logDebug(
            "TRACKER_CONFIG",
            "location fastest-interval: ${config.getLocationRequestFastestInterval()}"
        )
        // Both intervals come from the selected config in milliseconds: the regular interval is
        // the target, and updates never arrive faster than the minimum interval.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            config.getLocationRequestInterval()
        )
            .setWaitForAccurateLocation(true)
            .setGranularity(2)
            .setMinUpdateIntervalMillis(config.getLocationRequestFastestInterval())
            .build()

        // Results are delivered on the main looper, not on the worker thread that handles start
        // messages.
        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback!!, mainLooper
        )
    }

    private fun stopLocationUpdates() {
        fusedLocationClient?.let { client ->
            if (locationCallback != null) {
                client.removeLocationUpdates(locationCallback!!)
                fusedLocationClient = null
            }
        }
        locationCallback?.let {
            (it as LocationListener).stopTimer()
            locationCallback = null
        }
    }

    /**
     * Runs on the worker thread. Returning false lets the Handler's own handleMessage run, which
     * for this plain Handler does nothing.
     */
    override fun handleMessage(msg: Message): Boolean {
        // Permission not granted - nothing to do
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        startLocationUpdates()
        return true
    }

    /**
     * quitSafely lets messages already due be handled before the worker thread ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.serviceAlive = false
        stopLocationUpdates()
        workerLooper?.quitSafely()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForeground runs on every command, so each startForegroundService call is answered
        // even when the service already exists.
        startForegroundNotification()
        // Only a null intent, startId 0 or the start_location_listener extra (re)starts updates.
        // Other start commands just refresh the notification.
        if (intent == null || startId == 0 || intent.hasExtra("start_location_listener")) {
            // The intent travels as the message object, but handleMessage never reads it.
            workerHandler?.let { handler ->
                handler.sendMessage(
                    handler.obtainMessage(
                        0,
                        intent
                    )
                )
            }
        }
        // With START_STICKY a killed service is recreated with a null intent. That restart starts
        // updates.
        return START_STICKY
    }

    companion object

}
