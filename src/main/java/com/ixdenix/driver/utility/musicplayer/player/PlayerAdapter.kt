package com.ixdenix.driver.utility.musicplayer.player

import android.support.v4.media.MediaMetadataCompat

/**
 * The playback the music service drives: one track at a time, set through its metadata.
 */
abstract class PlayerAdapter {

    /** The media id of the track set last, null before any. */
    abstract val currentMediaId: String?

    /** Loads the track the metadata's media URI names and starts it. */
    abstract fun setCurrentMediaMetadata(metadata: MediaMetadataCompat)

    /** Resumes the current track. */
    abstract fun play()

    abstract fun pause()

    /** Stops and releases the current track. */
    abstract fun stop()
}
