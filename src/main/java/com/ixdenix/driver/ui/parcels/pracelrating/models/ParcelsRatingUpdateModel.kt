/*
 * Gson body carrying user_type and rating, both nullable and null by default; the properties are
 * private, so values are set through the two setters.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.models

import com.google.gson.annotations.SerializedName

data class ParcelsRatingUpdateModel(
    @SerializedName("user_type")
    private var userType: String? = null,

    @SerializedName("rating")
    private var rating: Int? = null
) {
    fun setRating(rating: Int?) {
        this.rating = rating
    }

    fun setUserType(userType: String?) {
        this.userType = userType
    }
}
