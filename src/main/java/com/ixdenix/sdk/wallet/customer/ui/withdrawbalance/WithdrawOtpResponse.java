/*
 * Gson wrapper whose "data" object supplies the retry delay, destination and uuid the dialog uses.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class WithdrawOtpResponse {
    @SerializedName("data")
    private WithdrawOtpResponseData data;

    public WithdrawOtpResponseData getData() {
        return data;
    }
}
