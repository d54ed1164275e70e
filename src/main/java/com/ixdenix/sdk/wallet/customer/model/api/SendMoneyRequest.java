/*
 * Describes a money transfer as a receiver user id, an amount, a pin and a note, each set through
 * its own setter before serialization.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SendMoneyRequest {

    @SerializedName("receiver_user_id")
    @Expose
    private String receiverUserId;

    /**
     * If never set, amount serializes as 0, because a primitive long has no null state, unlike the
     * String fields beside it.
     */
    @SerializedName("amount")
    @Expose
    private long amount;

    @SerializedName("pin")
    @Expose
    private String pin;

    @SerializedName("note")
    @Expose
    private String note;

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }
}
