/*
 * Gson body carrying one refresh_token string, null until setRefreshToken is called.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RefreshRequest {

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    public RefreshRequest() {
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
