/*
 * Answers whether the app currently holds particular runtime permissions. Each public check
 * delegates to hasPermission, which treats every permission as granted below API 23 and otherwise
 * asks ContextCompat. An exception during the check yields false.
 */
package com.ixdenix.driver.utility

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Holds no state, so any instance gives the same answers.
 */
class PermissionManager {
    private fun hasPermission(context: Context, permission: String): Boolean {
        // Starts at false so that an exception in the check reports the permission as not granted.
        var permitted = false
        try {
            // Below API 23 permissions are granted at install time, so the short-circuit returns
            // true without asking ContextCompat.
            permitted =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return permitted
    }

    private fun hasFineLocationPermission(activity: Activity): Boolean {
        return hasPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun hasRecordAudioPermission(context: Activity): Boolean {
        return hasPermission(context, android.Manifest.permission.RECORD_AUDIO)
    }

    fun hasCameraPermission(context: Activity): Boolean {
        return hasPermission(context, android.Manifest.permission.CAMERA)
    }

    fun hasAppPermission(context: Activity): Boolean {
        // Checks whichever storage permission name CommonTasks.getStoragePermission returns.
        return hasPermission(context, CommonTasks.getStoragePermission())
    }

    fun hasLocationPermission(context: Activity): Boolean {
        // Only fine location is checked; coarse location alone does not count.
        return hasFineLocationPermission(context)
    }

    fun hasNotificationPermission(activity: Activity): Boolean {
        // POST_NOTIFICATIONS is a platform permission only from API 33. On earlier versions
        // ContextCompat answers whether the app's notifications are enabled.
        return hasPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS)
    }

    fun hasContactsPermission(context: Activity): Boolean {
        return hasPermission(context, android.Manifest.permission.READ_CONTACTS)
    }

    fun hasPhoneStatePermission(context: Activity): Boolean {
        return hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)
    }
}
