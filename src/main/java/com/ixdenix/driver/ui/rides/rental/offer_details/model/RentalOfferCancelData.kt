package com.ixdenix.driver.ui.rides.rental.offer_details.model

import com.google.gson.annotations.SerializedName

/**
 * The "data" object of a rental offer cancel response: the server's message, shown when the
 * cancel is refused.
 */
class RentalOfferCancelData {
    @SerializedName("message")
    val message: String? = null
}
