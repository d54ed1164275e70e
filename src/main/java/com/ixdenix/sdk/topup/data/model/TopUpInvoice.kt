/*
 * Holds the invoice id that Gson reads from the key invoice_id.
 */
package com.ixdenix.sdk.topup.data.model

import com.google.gson.annotations.SerializedName

data class TopUpInvoice (

        @field:SerializedName("invoice_id")
        val invoiceId: String

)
