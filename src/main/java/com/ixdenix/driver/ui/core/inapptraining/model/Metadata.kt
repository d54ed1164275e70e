/*
 * Gson model for audio metadata; fileSize stays 0 when the JSON omits it.
 */
package com.ixdenix.driver.ui.core.inapptraining.model

import com.google.gson.annotations.SerializedName

class Metadata{
    @SerializedName("filesize")
    var fileSize: Long = 0L
        private set
}
