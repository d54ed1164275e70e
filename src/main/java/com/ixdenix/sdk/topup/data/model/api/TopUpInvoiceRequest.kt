/*
 * Request body for creating a top-up invoice; Gson writes each field under its snake_case key,
 * e.g. phoneNumber as mobile_number.
 */
package com.ixdenix.sdk.topup.data.model.api

import com.google.gson.annotations.SerializedName

data class TopUpInvoiceRequest (

        @field:SerializedName("amount") val amount: Int,
        @field:SerializedName("mobile_number") val phoneNumber: String,
        @field:SerializedName("operator_id") val operatorId: Int,
        @field:SerializedName("operator_type") val operatorType: Int,
        @field:SerializedName("offer_id") val offerId: Long

)
