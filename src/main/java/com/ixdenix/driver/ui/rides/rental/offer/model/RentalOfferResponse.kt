package com.ixdenix.driver.ui.rides.rental.offer.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.rental.RentalOffer

/**
 * Response model for nearby rental requests
 */
data class RentalOfferResponse(
    /**
     * List of Accepted Rentals
     */
    @SerializedName("accepted")
    var accepted: ArrayList<RentalOffer>? = null,

    /**
     * List of Running Rentals
     */
    @SerializedName("ongoing")
    var ongoing: ArrayList<RentalOffer>? = null,

    /**
     * List of Nearby Rental Offers
     */
    @SerializedName("requests")
    var requests: ArrayList<RentalOffer>? = null,
)
