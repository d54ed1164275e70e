/*
 * Wraps one VisibilityPreference read from the JSON key preference so it can travel as a
 * Parcelable.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionVisibility(
    @SerializedName("preference") val visibilityPreference: VisibilityPreference
) : Parcelable
