/*
 * Gson body for creating an invoice: amount, currency, order, type and redirect_url, filled
 * through setters and serialized under those keys.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.db.Order;

public final class CreateInvoiceRequest {


    /**
     * A whole-number long, so a value never set is sent as 0 rather than omitted, unlike the null
     * string fields.
     */
    @Expose
    @SerializedName("amount")
    private long amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Nested Order object, which Gson serializes using its own field mappings.
     */
    @Expose
    @SerializedName("order")
    private Order order;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
