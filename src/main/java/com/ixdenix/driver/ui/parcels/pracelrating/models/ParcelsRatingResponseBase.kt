/*
 * Gson wrapper that maps the JSON key parcels onto a private field.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.models

import com.google.gson.annotations.SerializedName

data class ParcelsRatingResponseBase(@SerializedName("parcels") private var parcelsRatingResponse: ParcelsRatingResponse)
