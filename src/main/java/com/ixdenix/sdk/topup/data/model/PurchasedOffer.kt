/*
 * Purchased offer read from JSON with Gson and passed as a Parcelable, holding only a nullable
 * title.
 */
package com.ixdenix.sdk.topup.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchasedOffer(
    @SerializedName("title")
    val title: String? = null
) : Parcelable
