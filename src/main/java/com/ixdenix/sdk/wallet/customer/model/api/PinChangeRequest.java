/*
 * Gson body with old_pin and the new PIN under pin; unset strings stay null, and Gson omits them
 * by default.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinChangeRequest {

    @Expose
    @SerializedName("old_pin")
    private String oldPin;

    @Expose
    @SerializedName("pin")
    private String pin;

    public PinChangeRequest() {
    }

    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

}
