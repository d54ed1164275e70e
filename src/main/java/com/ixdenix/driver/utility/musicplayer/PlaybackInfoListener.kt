/*
 * Base type for receivers of playback state changes; the state may be null.
 */
package com.ixdenix.driver.utility.musicplayer

import android.support.v4.media.session.PlaybackStateCompat

abstract class PlaybackInfoListener {

    abstract fun onPlaybackStateChanged(state: PlaybackStateCompat?)

}
