/*
 * Gson-mapped cancellation reason (id, slug, text), each nullable, nested in a ride status update
 * request.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model

import com.google.gson.annotations.SerializedName

data class CancellationReasonRequest(

        @SerializedName("id")
        val id: Int?,

        @SerializedName("slug")
        val slug: String?,

        @SerializedName("text")
        val text: String?

)
