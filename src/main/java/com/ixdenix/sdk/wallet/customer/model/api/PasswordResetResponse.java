/*
 * Gson response whose data object carries an email and a message string, each null when its key is
 * absent.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordResetResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    public class Data {
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("message")
        private String message;
    }

}
