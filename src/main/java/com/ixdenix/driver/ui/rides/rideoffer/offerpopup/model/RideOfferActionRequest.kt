/*
 * Gson request body for an offer action, mapping amount, offered_by value and ride id to JSON
 * keys.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model

import com.google.gson.annotations.SerializedName

data class RideOfferActionRequest(
    @SerializedName("amount")
    private val amountInCent: Long,
    @SerializedName("offered_by")
    private val offeredBy: Int,
    @SerializedName("ride_id")
    private val rideId: String
)
