/*
 * Plays a looping notification sound and stops itself after a set number of seconds. Each start
 * command releases any earlier player and builds a new one from the sound picked for the intent's
 * action, order id and offer flag. It raises the music stream to its maximum and arms a stop
 * timer. It then starts playback. The player and the pending stop runnable are shared by every
 * start and by onDestroy, which stops and releases the player and cancels the pending stop.
 */
package com.ixdenix.driver.service.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.IBinder
import com.ixdenix.driver.utility.CommonTasks
import java.util.concurrent.TimeUnit

class NotificationMediaService : Service() {

    private val handler = Handler()
    /**
     * Holds the pending stopSelf callback, so that a later start or onDestroy can cancel it.
     */
    private var stopRunnable: Runnable? = null
    private var mediaPlayer: MediaPlayer? = null

    private fun scheduleStop(timeout: Long) {
        // Removing the earlier runnable means a new start restarts the countdown instead of
        // letting an older, shorter one end playback early.
        if (stopRunnable != null) handler.removeCallbacks(stopRunnable!!)
        stopRunnable = Runnable { this@NotificationMediaService.stopSelf() }
        // The timeout is in seconds. For example, 30 becomes 30000 ms.
        handler.postDelayed(stopRunnable!!, TimeUnit.SECONDS.toMillis(timeout))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) mediaPlayer!!.stop()
        if (mediaPlayer != null) mediaPlayer!!.release()
        if (stopRunnable != null)
            handler.removeCallbacks(stopRunnable!!)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        try {
            // A repeated start replaces the playing sound, so the old player is stopped and
            // released before the field is overwritten.
            if (mediaPlayer != null) {
                if (mediaPlayer != null) mediaPlayer!!.stop()
                if (mediaPlayer != null) mediaPlayer!!.release()
            }

            // MediaPlayer.create returns null when the sound cannot be loaded, which is why each
            // later call checks for null.
            mediaPlayer = MediaPlayer.create(this, FcmMessageListener.getNotificationSound(this, intent.getStringExtra("action"),
                    intent.getStringExtra("order_id"), intent.getSerializableExtra("is_offer_accepted") as Boolean?))
            if (mediaPlayer != null) mediaPlayer!!.setVolume(100f, 100f)
            if (mediaPlayer != null) mediaPlayer!!.isLooping = true

            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)

            val defaultSoundTimeout = CommonTasks.remoteConfigService.notificationSoundConfig.getRideNotificationSoundConfig().decreaseBy
            // An explicit "duration" extra overrides the remote-config value.
            val timeout: Long = if (intent.hasExtra("duration"))
                intent.getLongExtra("duration", defaultSoundTimeout)
            else
                defaultSoundTimeout

            scheduleStop(timeout)

            if (mediaPlayer != null) mediaPlayer!!.start()
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }

        // The service is not recreated after its process is killed, so an interrupted sound is not
        // replayed.
        return Service.START_NOT_STICKY
    }
}
