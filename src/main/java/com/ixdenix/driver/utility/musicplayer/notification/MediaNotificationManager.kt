package com.ixdenix.driver.utility.musicplayer.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.musicplayer.service.MusicPlayBackService

/**
 * Builds the music service's notification: the track with its session, ongoing while it plays.
 */
class MediaNotificationManager(private val service: MusicPlayBackService) {

    private val notificationManager: NotificationManager? =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    fun getNotificationManager(): NotificationManager? = notificationManager

    fun getNotification(mediaId: String?, token: MediaSessionCompat.Token?, isPlaying: Boolean): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val contentIntent = service.packageManager.getLaunchIntentForPackage(service.packageName)?.let {
            PendingIntent.getActivity(service, 0, it, CommonTasks.getPendingIntentFlags())
        }
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(mediaId ?: "")
            .setContentIntent(contentIntent)
            .setOngoing(isPlaying)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(token))
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "music_playback"
        const val CHANNEL_NAME = "Training audio"
    }
}
