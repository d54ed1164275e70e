/*
 * Gson body for a cashout: agent_id, note and pin as strings, and amount as a long, which is
 * serialized as 0 if never set.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CashoutRequest {
    @Expose
    @SerializedName("agent_id")
    private String agentId;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("amount")
    private long amount;

    @Expose
    @SerializedName("pin")
    private String pin;

    public CashoutRequest() {

    }
}
