/*
 * Token response read by Gson: access and refresh tokens, a token type, an expiry value and a user
 * data string, all read-only.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Session {

    /**
     * A primitive long, so a missing "expires_in" reads as 0.
     */
    @Expose
    @SerializedName("expires_in")
    private long expiresIn;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * A plain string as received; this class does not parse it.
     */
    @Expose
    @SerializedName("user_data")
    private String userData;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserData() {
        return userData;
    }
}
