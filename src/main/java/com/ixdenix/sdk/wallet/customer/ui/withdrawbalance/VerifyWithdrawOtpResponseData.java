/*
 * Gson model holding the message string from a verification response's data.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class VerifyWithdrawOtpResponseData {

    @SerializedName("message")
    private String message;
}
