/*
 * Holds the original and thumbnail image strings from the presigned JSON keys, Parcelable so it
 * can be passed in a Bundle.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("image_original_presigned") val imageOriginal: String,
    @SerializedName("image_thumb_presigned") val imageThumb: String
) : Parcelable
