/*
 * One ordered food item with quantity, required and optional addon lists and a note, read by Gson
 * and parcelable.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Because selected sits in the class body, equals, hashCode and copy ignore it, and it comes back
 * false after unparcelling.
 */
@Parcelize
data class FoodItem(
    @SerializedName("item_id")
    val itemId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("addons_required")
    val addonsRequired: List<ItemAddons>?,

    @SerializedName("addons_optional")
    val addonsOptional: List<ItemAddons>?,

    @SerializedName("note")
    val note: String?
) : Parcelable {

    // UI-only state, not written to the parcel
    @IgnoredOnParcel
    var selected: Boolean = false
}
