/*
 * Gson body carrying one phone string, set at construction and never changed afterwards.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {
    @Expose
    @SerializedName("phone")
    private String phone;

    public OtpRequest(String phone) {
        this.phone = phone;
    }
}
