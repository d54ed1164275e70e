/*
 * Gson model of one training item. JSON fills title, audio and id, while the transient fields hold
 * list UI state.
 */
package com.ixdenix.driver.ui.core.inapptraining.model

import com.google.gson.annotations.SerializedName

class InAppAudio{

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("content")
    private var content: String? = null

    @SerializedName("audio")
    var audio: Audio? = null
        private set

    @SerializedName("id")
    var audioId: Long = 0L
        private set

    @Transient
    var downloadProgress: Int = 0

    @Transient
    var isDownloaded: Boolean = false

    @Transient
    var isPlaying: Boolean = false
}
