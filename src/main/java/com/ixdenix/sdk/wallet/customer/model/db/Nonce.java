/*
 * Gson model of a nonce and its expiry string; only the nonce value is exposed.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Nonce {
    @Expose
    @SerializedName("nonce")
    private String nonce;

    @Expose
    @SerializedName("expires_at")
    private String expiresAt;

    public String getNonce() {
        return nonce;
    }
}
