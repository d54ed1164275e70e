/*
 * Gson model of an invoice record with an amount, a currency and a payment status string. It has
 * no accessors.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Invoice {

    /**
     * Each constant carries a label equal to its name; the paymentStatus field stays a plain
     * String rather than this enum.
     */
    public enum Status {
        SUCCESS("SUCCESS"),
        PENDING("PENDING"),
        FAILED("FAILED");

        private String label;

        Status(String label) {
            this.label = label;
        }
    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("user_id")
    private String userId;

    /**
     * A primitive int, so it stays 0 when the "amount" key is absent.
     */
    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("payment_status")
    private String paymentStatus;

    @Expose
    @SerializedName("invoice_id")
    private String invoiceId;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

}
