/*
 * Holds a transfer reply with a data object carrying a transaction id and an ApiError under the
 * errors key, which getLocalizedMessage can turn into text.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;

public final class SendMoneyResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("errors")
    @Expose
    private ApiError errors;

    public class Data {
        @SerializedName("transaction_id")
        @Expose
        private String transactionId;
    }
}
