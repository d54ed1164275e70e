/*
 * Holds the nid_img string of an image upload reply, privately.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class ImageData {
    @SerializedName("nid_img")
    private val nidImg: String? = null
}
