/*
 * Gson model of an on-screen card; its private type string is exposed only through three computed
 * flags.
 */
package com.ixdenix.driver.domain.entity.onscreencard

import com.google.gson.annotations.SerializedName

data class Card(

    @SerializedName("body")
    val body: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    private val type: String
) {
    val isImage: Boolean
        get() = type == "IMAGE"
    /**
     * For TEXT, a null imageUrl yields null == true, which is false, as does an empty one.
     */
    val isTextWithImageUrl: Boolean
        get() = type == "TEXT" && imageUrl?.isNotEmpty() == true
    val isTextOrImage: Boolean
        get() = type == "TEXT" || type == "IMAGE"

    companion object
}
