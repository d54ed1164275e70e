package com.ixdenix.driver.ui.rides.rental.offer_details.model

/**
 * The "data" object of a rental offer cancel response. Nothing reads its fields, so Gson skips the
 * keys it carries.
 */
class RentalOfferCancelData
