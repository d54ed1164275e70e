/*
 * Runs music playback as a media browser service: controllers send commands to the media session,
 * MediaSessionCallBack passes them to a PlayerAdapter, and the adapter reports state changes back
 * through MediaPlayerListener. Each reported state is copied onto the session and also drives the
 * service's lifecycle. Playing promotes the service to the foreground with a notification, pausing
 * demotes it but refreshes the notification, and stopping tears the service down. The browse tree
 * exposes only an empty root, so clients connect to control playback, not to list media.
 * isServiceStarted is shared across these steps so startForegroundService is issued once per
 * play-to-stop cycle.
 */
package com.ixdenix.driver.utility.musicplayer.service

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import com.ixdenix.driver.utility.musicplayer.PlaybackInfoListener
import com.ixdenix.driver.utility.musicplayer.notification.MediaNotificationManager
import com.ixdenix.driver.utility.musicplayer.player.MediaPlayerAdapter
import com.ixdenix.driver.utility.musicplayer.player.PlayerAdapter

class MusicPlayBackService : MediaBrowserServiceCompat() {

    companion object

    /**
     * Created in onCreate, and its token is published as sessionToken so browser clients can
     * connect and the notification can point at it.
     */
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaNotificationManager: MediaNotificationManager
    /**
     * Built with a MediaPlayerListener, so the state changes the adapter reports flow back into
     * this service.
     */
    private lateinit var playback: PlayerAdapter
    /**
     * Set when startForegroundService is issued and cleared by stopForegroundService, so the next
     * play after a stop starts the service again.
     */
    private var isServiceStarted = false

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, "MusicService")
        mediaSession.setCallback(MediaSessionCallBack())
        // Lets the session receive media buttons, transport controls and queue commands, which
        // reach MediaSessionCallBack.
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                    or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                    or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
        )
        // MediaBrowserServiceCompat hands this token to connecting browsers, so it has to be set
        // here in onCreate.
        sessionToken = mediaSession.sessionToken
        mediaNotificationManager = MediaNotificationManager(this)
        playback = MediaPlayerAdapter(this, MediaPlayerListener())
    }

    override fun onDestroy() {
        // Stops playback while the session is still valid, and only then releases the session.
        playback.stop()
        mediaSession.release()
    }


    /**
     * Every client gets the same root id, whatever its package or uid.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        return BrowserRoot("EMPTY", null)
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>?>) {
        // Only the root id is answered, with a null list, meaning there are no browsable children.
        if (TextUtils.equals("EMPTY", parentId)) {
            result.sendResult(null)
        }
    }

    inner class MediaPlayerListener : PlaybackInfoListener() {
        private val serviceManager: ServiceManager = ServiceManager()

        /**
         * Pushes the state to the session first so controllers see it, then picks a lifecycle
         * action. A null state or any other state, such as buffering, only updates the session.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            mediaSession.setPlaybackState(state)
            when (state?.state) {
                PlaybackStateCompat.STATE_PLAYING -> {
                    serviceManager.showForegroundNotification(state)
                }
                PlaybackStateCompat.STATE_PAUSED -> {
                    serviceManager.updateNotification(state)
                }
                PlaybackStateCompat.STATE_STOPPED -> {
                    serviceManager.stopForegroundService(state)
                }
            }
        }

        private inner class ServiceManager {

            fun stopForegroundService(state: PlaybackStateCompat?) {
                stopForeground(true)
                stopSelf()
                isServiceStarted = false
            }

            /**
             * Only reached for STATE_PLAYING, so the playing flag passed to getNotification is
             * true here. startForegroundService is followed at once by startForeground, as the
             * platform requires.
             */
            fun showForegroundNotification(state: PlaybackStateCompat?) {
                val notification = mediaNotificationManager.getNotification(
                    playback.currentMediaId, sessionToken, state?.state == PlaybackStateCompat.STATE_PLAYING
                )

                if (!isServiceStarted) {
                    ContextCompat.startForegroundService(this@MusicPlayBackService,
                        Intent(this@MusicPlayBackService, MusicPlayBackService::class.java))
                    isServiceStarted = true
                }
                // Uses the same id as updateNotification, so the paused notification replaces this
                // one instead of adding a second.
                startForeground(312, notification)
            }

            fun updateNotification(state: PlaybackStateCompat?) {
                // Leaves the service running but lets the notification be dismissed while paused
                stopForeground(false)
                val notification = mediaNotificationManager.getNotification(
                    playback.currentMediaId, sessionToken, state?.state == PlaybackStateCompat.STATE_PLAYING
                )
                mediaNotificationManager.getNotificationManager()?.notify(312, notification)
            }
        }
    }

    /**
     * Turns session commands into PlayerAdapter calls. No playback state is set here, since
     * session state is updated only in MediaPlayerListener.
     */
    private inner class MediaSessionCallBack: MediaSessionCompat.Callback() {

        private var currentMetadata: MediaMetadataCompat? = null

        override fun onStop() {
            super.onStop()
            playback.stop()
            // With the session inactive it stops receiving media buttons until onPlayFromUri
            // activates it again.
            mediaSession.isActive = false
        }

        override fun onPlay() {
            super.onPlay()
            playback.play()
        }

        override fun onPause() {
            super.onPause()
            playback.pause()
        }

        /**
         * Builds metadata from the uri and the optional "title" and "music_id" extras, and a
         * missing extra leaves its key null. The session is activated before the metadata is
         * handed to the player.
         */
        override fun onPlayFromUri(uri: Uri, extras: Bundle?) {
            super.onPlayFromUri(uri, extras)
            currentMetadata = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, extras?.getString("title"))
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, extras?.getString("music_id"))
                .build()
            mediaSession.setMetadata(currentMetadata)
            mediaSession.isActive = true
            currentMetadata?.let { playback.setCurrentMediaMetadata(it) }
        }
    }
}
