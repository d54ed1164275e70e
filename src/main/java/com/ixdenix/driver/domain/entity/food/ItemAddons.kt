/*
 * Holds one add-on name read from the item_name key, Parcelable for passing inside order data.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemAddons(
    @SerializedName("item_name") val addonsName: String
) : Parcelable
