/*
 * Posts two kinds of notification from any Context: a dismissible warning that opens the
 * diagnostics screen on top of the home screen, and an ongoing location-update notice that opens
 * the home screen. Both are posted only when POST_NOTIFICATIONS is granted and are skipped without
 * error otherwise. Each uses a fixed id, so a repeat call replaces the earlier one.
 */
package com.ixdenix.driver.utility.notification

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.utility.CommonTasks

object NotificationUtil {

    /**
     * Tapping opens AppDiagnosticsActivity with HomeMainActivity and its declared parents below it
     * on the back stack, so Back returns home.
     */
    fun showOngoingNotification(context: Context) {
        val builder = TaskStackBuilder.create(context)
        builder.addParentStack(HomeMainActivity::class.java)
        builder.addNextIntent(
            Intent(context, HomeMainActivity::class.java)
        )
        builder.addNextIntent(
            Intent(context, AppDiagnosticsActivity::class.java)
        )
        val pendingIntent = builder.getPendingIntent(0, CommonTasks.getPendingIntentFlags())

        // On API 26+ the "ixdenix_driver_1" channel must already exist, or nothing is shown.
        val builder4 = NotificationCompat.Builder(context, "ixdenix_driver_1")
            .setSmallIcon(CommonTasks.getLogoResId())
            .setColor(ContextCompat.getColor(context, R.color.spd_link))
            .setContentTitle(context.getString(R.string.warning_gps_off))
            .setContentText(context.getString(R.string.phone_doesnt_have_enough_battery_so_off))
            .setAutoCancel(true).setOngoing(false)
        // A vibrate pattern starts with a delay and then alternates on and off times in ms: here a
        // 0 ms delay, then seven 500 ms buzzes separated by 500 ms pauses.
        builder4.setVibrate(longArrayOf(0, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500))
        builder4.setContentIntent(pendingIntent)
        val notification: Notification = builder4.build()
        val notificationManager = NotificationManagerCompat.from(context)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The fixed id 121 means a repeated warning replaces the shown one instead of
            // stacking.
            notificationManager.notify(121, notification)
        }
    }

    /**
     * setOngoing(true) stops the user from swiping it away, and without auto-cancel it stays after
     * being tapped.
     */
    fun showLocationUpdateNotification(context: Context, title: String, body: String) {
        val builder =
            NotificationCompat.Builder(context, "location_update_channel")
        builder.setSmallIcon(CommonTasks.getLogoResId())
            .setColor(ContextCompat.getColor(context, R.color.spd_link))
            .setContentTitle(title).setContentText(body)
            .setOngoing(true)
        // Waits 500 ms first, then gives seven 500 ms buzzes separated by six 500 ms pauses.
        builder.setVibrate(longArrayOf(500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500))
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, HomeMainActivity::class.java),
            CommonTasks.getPendingIntentFlags()
        )
        builder.setContentIntent(pendingIntent)
        builder.setSound(CommonTasks.getHelpUri(context))


        val notificationManager = NotificationManagerCompat.from(context)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The fixed id 3 means a new call updates the existing location notice in place.
            notificationManager.notify(3, builder.build())
        }
    }

}
