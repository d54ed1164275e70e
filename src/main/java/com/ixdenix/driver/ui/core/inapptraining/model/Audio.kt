/*
 * Gson model for one audio file, holding its download url and the metadata that carries its size.
 */
package com.ixdenix.driver.ui.core.inapptraining.model

import com.google.gson.annotations.SerializedName

class Audio{

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("metadata")
    var metadata: Metadata? = null
        private set
}
