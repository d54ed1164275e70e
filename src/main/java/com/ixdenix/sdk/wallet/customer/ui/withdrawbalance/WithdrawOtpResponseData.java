package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

/**
 * Inner "data" of the OTP send reply: seconds until a new code may be asked for, where the code
 * went, and the id that the verify call sends back.
 */
public class WithdrawOtpResponseData {

    @SerializedName("retry_in")
    private int retryIn;

    @SerializedName("sent_to")
    private String sentTo;

    @SerializedName("uuid")
    private String uuid;

    public int getRetryIn() {
        return retryIn;
    }

    public String getSentTo() {
        return sentTo;
    }

    public String getUuid() {
        return uuid;
    }
}
