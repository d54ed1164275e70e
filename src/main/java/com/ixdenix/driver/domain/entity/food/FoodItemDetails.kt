/*
 * Holds a food item's identifier, which Gson fills from the JSON key "id", and lets it cross
 * Android component boundaries as a Parcelable that writes and reads that one string.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FoodItemDetails(
    @SerializedName("id")
    val itemId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodItemDetails> {
        override fun createFromParcel(parcel: Parcel): FoodItemDetails {
            // Reads back the single string in the order writeToParcel wrote it; the !! throws
            // NullPointerException if the parcel holds null there.
            return FoodItemDetails(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FoodItemDetails?> {
            return arrayOfNulls(size)
        }
    }
}
