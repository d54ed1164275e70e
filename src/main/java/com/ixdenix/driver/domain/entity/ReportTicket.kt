/*
 * Keeps the "ticket" field as an unparsed JSON string held in a private property.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

data class ReportTicket (
        @SerializedName("ticket")
        private val ticketAsJsonString: String)
