/*
 * Parses an image upload reply into private data, message and success fields, each null when its
 * key is absent.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class ImageUploadResponse {

    @SerializedName("data")
    private val data: ImageData? = null

    @SerializedName("message")
    private val message: String? = null

    @SerializedName("success")
    private val success: Boolean? = null
}
