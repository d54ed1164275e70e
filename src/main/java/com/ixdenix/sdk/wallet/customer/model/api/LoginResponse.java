/*
 * Wraps the login Session in data; GateWayPresenter reads its access and refresh tokens, user data
 * and expiresIn from it.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.db.Session;

public final class LoginResponse {

    @Expose
    @SerializedName("data")
    private Session data;

    public Session getData() {
        return data;
    }

    public LoginResponse() {
    }


}
