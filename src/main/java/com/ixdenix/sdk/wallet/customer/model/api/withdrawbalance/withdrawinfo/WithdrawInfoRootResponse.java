/*
 * Gson envelope for a single withdrawal record; the status code is kept but not exposed.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo;

import com.google.gson.annotations.SerializedName;

public class WithdrawInfoRootResponse {
    @SerializedName("status")
    private Long status;

    @SerializedName("data")
    private WithdrawInfoDataResponse data;

    public WithdrawInfoDataResponse getData() {
        return data;
    }
}
