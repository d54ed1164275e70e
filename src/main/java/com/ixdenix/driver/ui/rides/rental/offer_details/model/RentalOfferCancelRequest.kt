/*
 * Gson request body that cancels a rental offer, sending offer_id and order_id.
 */
package com.ixdenix.driver.ui.rides.rental.offer_details.model

import com.google.gson.annotations.SerializedName

data class RentalOfferCancelRequest(
    @SerializedName("offer_id")
    val offerId: String,
    @SerializedName("order_id")
    val orderId: String,
)
