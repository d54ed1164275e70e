/*
 * Gson envelope pairing a status with a single charge record; only the record is exposed.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge;

import com.google.gson.annotations.SerializedName;

public class WithdrawChargeRootResponse {
    @SerializedName("status")
    private Long status;

    @SerializedName("data")
    private WithdrawChargeDataResponse data;

    public WithdrawChargeDataResponse getData() {
        return data;
    }
}
