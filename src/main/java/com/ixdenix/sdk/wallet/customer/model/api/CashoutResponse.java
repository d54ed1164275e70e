/*
 * Gson response whose data object holds only a transaction_id string; both stay null when their
 * keys are absent.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CashoutResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public class Data {

        @SerializedName("transaction_id")
        @Expose
        private String transactionId;

    }

}
