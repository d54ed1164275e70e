/*
 * Gson body with amount, redirect_url and currency; both numbers are longs and are sent as 0 when
 * unset.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateMuxInvoiceRequest {

    @Expose
    @SerializedName("amount")
    private long amount;

    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;

    @Expose
    @SerializedName("currency")
    private long currency;

}
