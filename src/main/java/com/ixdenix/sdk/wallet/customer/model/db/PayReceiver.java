/*
 * Payee parsed by Gson with a user id, label, phone and type. Label and phone can be changed after
 * parsing.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayReceiver {

    public enum Type {
        @SerializedName("fuel_pump")
        @Expose
        FUEL_PUMP,

        @SerializedName("partner")
        @Expose
        PARTNER
    }

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("type")
    private Type type;

    public String getLabel() {
        return label;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * For example, label "Main" and phone "123" give "Main - 123"; a null part prints as "null".
     */
    @Override
    public String toString() {
        return label + " - " + phone;
    }
}
