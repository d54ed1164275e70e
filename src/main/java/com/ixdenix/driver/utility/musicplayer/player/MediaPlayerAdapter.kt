package com.ixdenix.driver.utility.musicplayer.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.ixdenix.driver.utility.musicplayer.PlaybackInfoListener

/**
 * Plays the tracks on a platform MediaPlayer and reports each state change to the listener.
 */
class MediaPlayerAdapter(
    private val context: Context,
    private val listener: PlaybackInfoListener
) : PlayerAdapter() {

    private var mediaPlayer: MediaPlayer? = null
    private var metadata: MediaMetadataCompat? = null

    override val currentMediaId: String?
        get() = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

    override fun setCurrentMediaMetadata(metadata: MediaMetadataCompat) {
        release()
        this.metadata = metadata
        val uri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: return
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnCompletionListener { stop() }
        player.setOnPreparedListener {
            it.start()
            report(PlaybackStateCompat.STATE_PLAYING)
        }
        try {
            player.setDataSource(context, Uri.parse(uri))
            player.prepareAsync()
        } catch (e: Exception) {
            stop()
        }
    }

    override fun play() {
        val player = mediaPlayer ?: return
        if (!player.isPlaying) {
            player.start()
            report(PlaybackStateCompat.STATE_PLAYING)
        }
    }

    override fun pause() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            report(PlaybackStateCompat.STATE_PAUSED)
        }
    }

    override fun stop() {
        release()
        report(PlaybackStateCompat.STATE_STOPPED)
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun report(state: Int) {
        val position = try {
            mediaPlayer?.currentPosition?.toLong() ?: 0L
        } catch (e: IllegalStateException) {
            0L
        }
        listener.onPlaybackStateChanged(
            PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP)
                .setState(state, position, 1f)
                .build()
        )
    }
}
