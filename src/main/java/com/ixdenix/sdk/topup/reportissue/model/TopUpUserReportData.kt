/*
 * Keeps the ticket as an already-encoded JSON string under "ticket", not as a nested object.
 */
package com.ixdenix.sdk.topup.reportissue.model

import com.google.gson.annotations.SerializedName

data class TopUpUserReportData(
    @SerializedName("ticket")
    val ticketAsJsonString: String
) {
    override fun toString(): String {
        return "TopUpUserReportData(ticketAsJsonString=$ticketAsJsonString)"
    }
}
