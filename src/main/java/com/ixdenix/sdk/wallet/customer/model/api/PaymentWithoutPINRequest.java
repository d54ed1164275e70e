/*
 * Same shape as PaymentRequest without the pin key: merchant_id and a long amount, which is sent
 * as 0 if unset.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentWithoutPINRequest {

    @Expose
    @SerializedName("merchant_id")
    private String merchantId;

    @Expose
    @SerializedName("amount")
    private long amount;

    public PaymentWithoutPINRequest() {

    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
