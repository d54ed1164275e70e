/*
 * Holds the JSON body of the withdraw call; Gson writes each field under its SerializedName key,
 * so receiverPhone goes out as "receiver_phone". It is write-only, and WithdrawRequestCallback
 * fills every field through the setters, taking the nonce from a freshly obtained Nonce.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.paymenthandler;

import com.google.gson.annotations.SerializedName;

public class WithdrawRequest {

    @SerializedName("amount")
    private Long amount;

    @SerializedName("charge")
    private Long charge;

    @SerializedName("channel")
    private String channel;

    @SerializedName("nonce")
    private String nonce;

    @SerializedName("receiver_phone")
    private String receiverPhone;

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCharge(Long charge) {
        this.charge = charge;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }
}
