/*
 * Gson response that carries a Nonce under data and an ApiError under errors; only the Nonce has a
 * getter.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Nonce;

public final class PaymentResponse {

    @Expose
    @SerializedName("data")
    private Nonce data;

    @Expose
    @SerializedName("errors")
    private ApiError errors;

    public Nonce getData() {
        return data;
    }
}
