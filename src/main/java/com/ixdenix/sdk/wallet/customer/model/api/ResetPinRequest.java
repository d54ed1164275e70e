/*
 * Carries the otp value and a new pin for a PIN reset; both are set once in the constructor, and
 * no setters exist.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPinRequest {

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("pin")
    @Expose
    private String pin;

    public ResetPinRequest(String otp, String pin) {
        this.otp = otp;
        this.pin = pin;
    }
}
