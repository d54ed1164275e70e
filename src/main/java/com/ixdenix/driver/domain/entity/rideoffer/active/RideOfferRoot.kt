package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName

/**
 * Callers read the offer list as data, offers or rideOffers.
 */
data class RideOfferRoot(
    @SerializedName("data")
    val data: ArrayList<RideOffer>?
) {
    val offers: ArrayList<Any>
        get() = ArrayList<Any>(data.orEmpty())

    val rideOffers: ArrayList<Any>
        get() = offers
}
