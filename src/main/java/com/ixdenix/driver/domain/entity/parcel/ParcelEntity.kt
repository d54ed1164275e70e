/*
 * Wraps a single non-null parcel found under the JSON key "parcel".
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ParcelEntity(
    @SerializedName("parcel") var parcel: Parcel
):Serializable
