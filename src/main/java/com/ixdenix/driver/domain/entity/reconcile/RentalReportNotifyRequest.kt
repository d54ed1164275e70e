/*
 * Rental report notification payload with a nullable requested flag, ticket id and description,
 * each serialized by Gson under its key.
 */
package com.ixdenix.driver.domain.entity.reconcile

import com.google.gson.annotations.SerializedName

class RentalReportNotifyRequest {
    @SerializedName("requested")
    var requested: Boolean? = null

    @SerializedName("ticket_id")
    private var ticketId: String? = null

    @SerializedName("description")
    var description: String? = null
}
