/*
 * Gson wrapper mapping a response's "data" object to VerifyWithdrawOtpResponseData.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class VerifyWithdrawOtpResponse {
    @SerializedName("data")
    private VerifyWithdrawOtpResponseData data;
}
