/*
 * Gson response whose data carries an id, a checkpoint_url and a redirect_url; the checkpoint URL
 * is read through getData().getCheckpointUrl().
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CreateMuxInvoiceResponse {


    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Null when the response has no data key, so check it before calling getCheckpointUrl.
     */
    public Data getData() {
        return data;
    }

    public class Data {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("checkpoint_url")
        private String checkpointUrl;

        public String getCheckpointUrl() {
            return checkpointUrl;
        }

        @Expose
        @SerializedName("redirect_url")
        private String redirectUrl;
    }
}
