/*
 * Parses the reply to an invoice consent, whose data object holds an invoice id, a checkpoint URL
 * and a status string, with getters for only the last two.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserConsentOnInvoiceResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Returns null when the reply had no data key, so check the result before calling the inner
     * getters.
     */
    public UserConsentOnInvoiceResponse.Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("invoice_id")
        @Expose
        private String invoiceId;

        @SerializedName("checkpoint_url")
        @Expose
        private String checkpointUrl;

        @SerializedName("status")
        @Expose
        private String status;

        public String getCheckpointUrl() {
            return checkpointUrl;
        }

        public String getStatus() {
            return status;
        }
    }
}
