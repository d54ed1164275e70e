/*
 * Gson request body carrying amount, channel and receiver_phone. Setters fill it before
 * serialization; fields left unset stay null, and Gson omits them by default.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class InitWithdraw {

    /**
     * Boxed Long, so an unset amount stays null rather than 0.
     */
    @SerializedName("amount")
    private Long amount;
    @SerializedName("channel")
    private String channel;
    @SerializedName("receiver_phone")
    private String receiverPhone;

    public Long getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }
}
