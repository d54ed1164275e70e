/*
 * Gson response holding a data object with pw_invoice_id, id and redirect_url; all are public, but
 * getters exist only for data and pw_invoice_id.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CreateInvoiceResponse {


    @Expose
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class; each field stays null when its key is missing.
     */
    public class Data {

        public String getPwInvoiceId() {
            return pwInvoiceId;
        }

        @Expose
        @SerializedName("pw_invoice_id")
        public String pwInvoiceId;

        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("redirect_url")
        public String redirectUrl;

    }
}
