/*
 * Gson wrapper for a response whose parcel sits under the parcel key.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model

import com.google.gson.annotations.SerializedName

data class ParcelsResponseModel(@SerializedName("parcel") private val parcelModel: ParcelsModel)
