/*
 * Gson body for a payment with a PIN: merchant_id, pin and a long amount, filled through setters.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymentRequest {

    @Expose
    @SerializedName("merchant_id")
    private String merchantId;

    @Expose
    @SerializedName("pin")
    private String pin;

    /**
     * A long, so an amount never set is sent as 0 rather than omitted.
     */
    @Expose
    @SerializedName("amount")
    private long amount;

    public PaymentRequest() {

    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
