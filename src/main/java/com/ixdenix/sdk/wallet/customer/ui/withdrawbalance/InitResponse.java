/*
 * Gson wrapper whose "data" object is mapped to InitWithdrawResponseData.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class InitResponse {

    @SerializedName("data")
    private InitWithdrawResponseData data;

    public InitWithdrawResponseData getData() {
        return data;
    }
}
