/*
 * Gson model holding the withdraw_request_id string from the init response's data object.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class InitWithdrawResponseData {
    @SerializedName("withdraw_request_id")
    private String withdrawRequestId;

    public String getWithdrawRequestId() {
        return withdrawRequestId;
    }
}
