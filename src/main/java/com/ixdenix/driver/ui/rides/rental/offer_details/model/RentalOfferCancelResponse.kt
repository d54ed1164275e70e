/*
 * Gson reply to an offer cancel: a status flag and a data payload that may be null.
 */
package com.ixdenix.driver.ui.rides.rental.offer_details.model

import com.google.gson.annotations.SerializedName

data class RentalOfferCancelResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: RentalOfferCancelData?,
)
