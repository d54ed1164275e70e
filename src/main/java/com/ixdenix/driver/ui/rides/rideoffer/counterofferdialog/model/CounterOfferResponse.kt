/*
 * Gson model for the server's reply to a submitted counter-offer; each field is filled from the
 * snake_case JSON key named in its @SerializedName.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and toString cover all ten fields, and because every field is
 * private it can only be read inside this class.
 */
data class CounterOfferResponse(
    @SerializedName("counter_offer")
    private val counterOffer: Int,
    @SerializedName("data")
    private val counterResponseData: CounterResponseData,
    @SerializedName("driver_waiting_timeout")
    private val driverWaitingTimeoutInSec: Int,
    @SerializedName("estimated_fare")
    private val estimatedFareInSec: Int,
    @SerializedName("estimated_fare_with_promo")
    private val estimatedFareWithPromoInSec: Int,
    @SerializedName("offer_id")
    private val offerId: String,
    @SerializedName("offered_fare")
    private val offeredFareInCent: Int,
    @SerializedName("ride_id")
    private val rideId: String,
    @SerializedName("status")
    private val status: Boolean,
    @SerializedName("user_waiting_timeout")
    private val userWaitingTimeoutInSec: Int
)
