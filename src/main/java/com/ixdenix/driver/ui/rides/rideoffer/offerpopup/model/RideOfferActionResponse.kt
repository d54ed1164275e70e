/*
 * Gson model of an offer action reply, holding a status flag and its data payload.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model

import com.google.gson.annotations.SerializedName

data class RideOfferActionResponse(

    @SerializedName("data")
    private var offerResponseData: OfferResponseData,

    @SerializedName("status")
    private var status: Boolean
)
