/*
 * Gson model of one withdrawal record, used on its own and as each element of the history list. It
 * is Serializable, so a whole record can pass through Java serialization. Amounts are boxed Longs,
 * so absent keys stay null, and the getters return them as received, without the division by 100
 * that WithdrawMethod applies.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawInfoDataResponse implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * userId, phone and paymentTxnId have no getter; they exist only for deserialization and
     * serialization.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("phone")
    private String phone;

    @SerializedName("receiver_phone")
    private String receiverPhone;

    @SerializedName("channel")
    private String channel;

    @SerializedName("channel_name")
    private String channelName;

    @SerializedName("channel_type")
    private String channelType;

    @SerializedName("amount")
    private Long amount;

    @SerializedName("charge")
    private Long charge;

    @SerializedName("status")
    private String status;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("charged_amount")
    private Long chargedAmount;

    @SerializedName("payment_txn_id")
    private String paymentTxnId;

    /**
     * The only field with a setter, so callers can overwrite the parsed value after Gson fills it.
     */
    @SerializedName("timeout")
    private Long timeout;

    /**
     * A plain string exactly as the JSON carries it; nothing here parses it.
     */
    @SerializedName("qr_code")
    private String qrCode;

    public Long getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public Long getCharge() {
        return charge;
    }

    public Long getChargedAmount() {
        return chargedAmount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getStatus() {
        return status;
    }

    public Long getTimeout() {
        return timeout;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }
}
