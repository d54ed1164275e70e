/*
 * Plays one notification sound at a time through a process-wide singleton that holds the current
 * MediaPlayer. play picks the sound through FcmMessageListener and raises the music stream to its
 * maximum. It then either lets the sound end on its own or loops it and schedules a stop on a
 * main-thread handler. The loop's length comes from the caller or from the remote ride sound
 * config. stop halts playback and cancels any pending scheduled stop, so calling it early also
 * keeps a stale timer from firing later.
 */
package com.ixdenix.driver.service.notification

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.utility.CommonTasks
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
class NotificationMediaPlayer private constructor() {

    /**
     * This is null before the first play and whenever MediaPlayer.create fails and returns null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Holds the one pending timed stop, so a later loop or stop can cancel it.
     */
    private var stopRunnable: Runnable? = null

    fun play(
        context: Context, sourceName: String? = null, actionName: String? = null,
        durationInSeconds: Long? = null, incomeReward: Boolean? = false
    ) {
        try {
            // The previous sound is released before a new player is created, so two
            // sounds never overlap.
            mediaPlayer?.release()
            mediaPlayer = null
            // If create returns null, the later ?. calls do nothing and only the stream volume and
            // any timer still take effect.
            mediaPlayer = MediaPlayer.create(
                context,
                FcmMessageListener.getNotificationSound(
                    context,
                    sourceName,
                    actionName,
                    incomeReward
                )
            )?.apply {
                setVolume(100F, 100F)
            }
            // Sounds for sources that require an image loop until stopped; all others play once.
            val looping = FcmMessageListener.requiresImage(sourceName)
            mediaPlayer?.isLooping = looping

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Flag 0 changes the device-wide music stream with no volume UI and no sound.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0
            )

            if (looping) {
                // An explicit duration wins; for example, 30 becomes a stop after 30000 ms. A null
                // duration falls back to the config seconds.
                scheduleStop(durationInSeconds ?: soundDuration(actionName, incomeReward))
            } else {
                mediaPlayer?.setOnCompletionListener { stop() }
            }

            mediaPlayer?.start()
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Seconds from the ride sound config. Only motorized builds pick different durations. A ride
     * cancelled by the user wins over an income reward, so a cancel with a reward still gets
     * repeatAfter.
     */
    private fun soundDuration(actionName: String?, incomeReward: Boolean?): Long {
        val soundConfig = CommonTasks.remoteConfigService.notificationSoundConfig.getRideNotificationSoundConfig()
        return if (DriverType.isMotorized(CommonTasks.session.buildNumber)) {
            if (PushAction.matchesRideCancelledByUser(actionName)) {
                soundConfig.repeatAfter
            } else if (incomeReward == true) {
                soundConfig.maximumRepeatAfter
            } else {
                soundConfig.decreaseBy
            }
        } else {
            soundConfig.decreaseBy
        }
    }

    fun stop() {
        mediaPlayer?.apply {
            // stop and reset run only while playing. A player that has already finished is not
            // reset here, but the next play releases it.
            if (isPlaying) {
                stop()
                reset()
            }
        }
        stopRunnable?.let { handler.removeCallbacks(it) }
    }

    private fun scheduleStop(durationInSeconds: Long) {
        // Cancelling the earlier timer means a second looping play restarts the countdown instead
        // of being cut short by the first one.
        stopRunnable?.let { handler.removeCallbacks(it) }
        stopRunnable = Runnable { stop() }
        handler.postDelayed(stopRunnable!!, TimeUnit.SECONDS.toMillis(durationInSeconds))
    }

    companion object {
        private var sharedInstance: NotificationMediaPlayer? = null

        /**
         * Synchronized lets only one thread at a time check and create the instance, so callers
         * share a single player.
         */
        @Synchronized
        fun getInstance(): NotificationMediaPlayer {

            if (sharedInstance == null) {
                sharedInstance = NotificationMediaPlayer()
            }

            return sharedInstance!!
        }
    }
}
