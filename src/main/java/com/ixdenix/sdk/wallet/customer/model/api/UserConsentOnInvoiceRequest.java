/*
 * Sends a consent to an invoice as an invoice id and a pin, both set through setters; a field left
 * unset stays null.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserConsentOnInvoiceRequest {

    @SerializedName("invoice_id")
    @Expose
    private String invoiceId;

    @SerializedName("pin")
    @Expose
    private String pin;


    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

}
