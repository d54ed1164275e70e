/*
 * Gson login body with phone, access_token and email; GateWayPresenter sets the phone and access
 * token and reads the phone back after a successful login.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /**
     * GateWayPresenter never sets this, so it stays null there and Gson omits it by default.
     */
    @Expose
    @SerializedName("email")
    private String email;

    public LoginRequest() {

    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
