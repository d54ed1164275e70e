/*
 * Connects to a media browser service given as a class, builds a media controller from its session
 * token, and fans controller events out to registered callbacks. Call connect first. Once
 * connected, the helper registers its own controller callback, replays the current metadata and
 * playback state, calls onMediaControllerConnected, and subscribes to the browser root, whose
 * children arrive in onChildrenLoaded. Subclasses override the protected hooks. Disconnect clears
 * both controller and browser, so a later connect builds fresh ones.
 */
package com.ixdenix.driver.utility.musicplayer.client

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

open class MediaBrowserHelper(
    private val context: Context, private val mediaBrowserServiceCompat: Class<*>
) {

    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    /**
     * These listeners receive every metadata and playback-state change. Duplicates aren't
     * filtered, so a callback registered twice is notified twice.
     */
    private val callbacks: MutableList<MediaControllerCompat.Callback?> = ArrayList()

    private fun interface CallbackCommand {
        fun execute(callback: MediaControllerCompat.Callback?)
    }

    private val connectionCallback: MediaBrowserConnectionCallback =
        MediaBrowserConnectionCallback()

    private val controllerCallback = MediaControllerCallBack()

    private val subscriptionCallback: MediaBrowserSubscriptionCallBack =
        MediaBrowserSubscriptionCallBack()

    private fun notifyCallbacks(command: CallbackCommand) {
        for (callback in callbacks)
            command.execute(callback)
    }

    protected open fun onMediaControllerConnected(mediaController: MediaControllerCompat) {}

    fun getMediaController(): MediaControllerCompat? {
        return mediaController
    }

    fun getTransportControls(): MediaControllerCompat.TransportControls? {
        return mediaController?.transportControls
    }

    protected open fun onChildrenLoaded(
        parentId: String,
        children: List<MediaBrowserCompat.MediaItem>,
    ) {
    }

    protected open fun onSessionDestroyed() {}

    fun registerCallback(callback: MediaControllerCompat.Callback?) {
        if (callback == null)
            return

        callbacks.add(callback)
        // If a controller already exists, a late registrant is given the current metadata and
        // playback state at once, so it needn't wait for the next change.
        if (mediaController != null) {
            val metadata = mediaController!!.metadata
            if (metadata != null)
                callback.onMetadataChanged(metadata)

            val playbackState = mediaController!!.playbackState
            if (playbackState != null)
                callback.onPlaybackStateChanged(playbackState)
        }
    }

    fun connect() {
        // The null check makes repeated connect calls do nothing until disconnect resets the
        // browser.
        if (mediaBrowser == null) {
            mediaBrowser = MediaBrowserCompat(
                context, ComponentName(context, mediaBrowserServiceCompat), connectionCallback, null
            )

            mediaBrowser?.connect()
        }
    }

    fun disconnect() {
        // Unregistering before dropping the controller stops the old session from feeding events
        // to listeners after disconnect.
        mediaController?.unregisterCallback(controllerCallback)
        mediaController = null
        mediaBrowser?.let {
            if (it.isConnected) {
                it.disconnect()
            }
            mediaBrowser = null
        }
    }

    private inner class MediaBrowserConnectionCallback : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()

            try {
                val browser = mediaBrowser ?: return
                mediaController = MediaControllerCompat(
                    context, browser.sessionToken
                )

                getMediaController()?.apply {
                    registerCallback(controllerCallback)
                    // The controller's metadata is passed on even when null, whereas a null
                    // playback state is skipped below.
                    controllerCallback.onMetadataChanged(metadata)

                    playbackState?.let {
                        controllerCallback.onPlaybackStateChanged(it)
                    }

                    onMediaControllerConnected(this)
                }

            } catch (ex: RemoteException) {
                ex.printStackTrace()
            }

            // This line is reached only if the browser existed above. It also runs when controller
            // creation threw a RemoteException, because it sits outside the try.
            mediaBrowser!!.subscribe(mediaBrowser!!.root, subscriptionCallback)
        }
    }

    private inner class MediaBrowserSubscriptionCallBack :
        MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(
            parentId: String,
            children: MutableList<MediaBrowserCompat.MediaItem>,
        ) {
            // Forwards to the outer class's overridable hook so subclasses see the loaded
            // children.
            this@MediaBrowserHelper.onChildrenLoaded(parentId, children)
        }

    }

    private inner class MediaControllerCallBack : MediaControllerCompat.Callback() {

        private fun resetState() {
            notifyCallbacks { callback -> callback?.onPlaybackStateChanged(null) }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            notifyCallbacks { callback -> callback?.onMetadataChanged(metadata) }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            notifyCallbacks { callback -> callback?.onPlaybackStateChanged(state) }
        }

        override fun onSessionDestroyed() {
            // Listeners get a null playback state twice, once from resetState and again from
            // onPlaybackStateChanged(null), before the subclass hook runs.
            resetState()
            onPlaybackStateChanged(null)
            this@MediaBrowserHelper.onSessionDestroyed()
        }
    }

}
