/*
 * Outgoing request body that callers build through setters and Gson serializes. Each field carries
 * @Expose, so it is still written when Gson is set to include only exposed fields.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @Expose
    @SerializedName("merchant_id")
    private String merchantId;

    @Expose
    @SerializedName("reference_id")
    private String referenceId;

    /**
     * A primitive long, so an unset amount serializes as 0 instead of being omitted the way a null
     * field would be.
     */
    @Expose
    @SerializedName("amount")
    private long amount;

    @Expose
    @SerializedName("ipn_url")
    private String ipnUrl;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("note")
    private String note;


    /**
     * Stores the amount as given; this class does no scaling or range check.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setIpnUrl(String ipnUrl) {
        this.ipnUrl = ipnUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
