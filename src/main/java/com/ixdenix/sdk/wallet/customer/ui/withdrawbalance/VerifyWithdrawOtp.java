/*
 * Gson request body pairing the entered code with the uuid the dialog received; it has setters
 * only, so it is just serialized.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class VerifyWithdrawOtp {
    @SerializedName("code")
    private String code;

    @SerializedName("uuid")
    private String uuid;

    public void setCode(String code) {
        this.code = code;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
