/*
 * Gson wrapper around the list of training audio items.
 */
package com.ixdenix.driver.ui.core.inapptraining.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class InAppAudioData{
    /**
     * Null when the JSON has no data key; the presenter then skips showAudioList.
     */
    @SerializedName("data")
    val data: ArrayList<InAppAudio>? = null
}
