/*
 * Gson request body with amount, channel and receiver_phone, as in InitWithdraw, plus the
 * withdraw_request_id returned in InitWithdrawResponseData. Fields left unset stay null, and Gson
 * omits them by default.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class WithdrawOtpRequest {
    @SerializedName("amount")
    private Long amount;

    @SerializedName("channel")
    private String channel;
    @SerializedName("receiver_phone")
    private String receiverPhone;
    @SerializedName("withdraw_request_id")
    private String withdrawRequestId;

    public Long getAmount() {
        return amount;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getChannel() {
        return channel;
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

    /**
     * This id has no getter here, so it is only written into the JSON.
     */
    public void setWithdrawRequestId(String withdrawRequestId) {
        this.withdrawRequestId = withdrawRequestId;
    }
}
