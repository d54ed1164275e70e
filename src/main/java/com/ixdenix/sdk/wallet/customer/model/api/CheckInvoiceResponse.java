/*
 * Maps the response's data object straight onto an Invoice, which is null if data is absent.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.db.Invoice;

public final class CheckInvoiceResponse {

    @Expose
    @SerializedName("data")
    private Invoice invoice;

}
