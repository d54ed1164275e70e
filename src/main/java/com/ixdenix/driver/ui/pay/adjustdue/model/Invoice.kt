/*
 * Gson response wrapper whose nullable data field holds invoice details.
 */
package com.ixdenix.driver.ui.pay.adjustdue.model

import com.google.gson.annotations.SerializedName

class Invoice {
    @SerializedName("data")
     val data: InvoiceData? = null
}
