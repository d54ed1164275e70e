/*
 * Gson model for a charge lookup holding a channel, an amount and its charge. The getters return
 * the amounts unscaled, unlike the limits in WithdrawMethod.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge;

import com.google.gson.annotations.SerializedName;

public class WithdrawChargeDataResponse {
    @SerializedName("channel")
    private String channel;

    @SerializedName("amount")
    private Long amount;

    @SerializedName("charge")
    private Long charge;

    public Long getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public Long getCharge() {
        return charge;
    }
}
