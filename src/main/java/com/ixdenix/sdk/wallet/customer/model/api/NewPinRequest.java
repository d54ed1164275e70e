/*
 * Gson body carrying only the new pin string, fixed at construction with no setter.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewPinRequest {

    @SerializedName("pin")
    @Expose
    private String pin;

    public NewPinRequest(String pin) {
        this.pin = pin;
    }


}
