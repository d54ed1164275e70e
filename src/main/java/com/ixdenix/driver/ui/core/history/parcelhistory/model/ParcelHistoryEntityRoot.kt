/*
 * Gson response wrapper whose "data" array becomes the parcel list; absent data leaves it null.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.parcel.ParcelHistory

class ParcelHistoryEntityRoot {

    @SerializedName("data")
    val parcelHistories: ArrayList<ParcelHistory>? = null
}
