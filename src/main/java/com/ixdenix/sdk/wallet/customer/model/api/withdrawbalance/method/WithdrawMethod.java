/*
 * One withdrawal option as Gson reads it: a channel, display fields and an amount range. It is
 * Serializable, so it can travel through Java serialization.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawMethod implements Serializable {
    @SerializedName("channel")
    private String channel;

    @SerializedName("name")
    private String name;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("type")
    private String type;

    @SerializedName("message")
    private String message;

    /**
     * Stored as received; only the getters scale it.
     */
    @SerializedName("min_amount")
    private Long minAmount;

    @SerializedName("max_amount")
    private Long maxAmount;

    public String getChannel() {
        return channel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Integer division truncates, so 12345 becomes 123; a missing max_amount leaves null, and
     * unboxing it here throws NullPointerException.
     */
    public Long getMaxAmount() {
        // amounts arrive in hundredths
        return maxAmount / 100;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Same scaling as the maximum, so a value of 99 becomes 0.
     */
    public Long getMinAmount() {
        // amounts arrive in hundredths
        return minAmount / 100;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
