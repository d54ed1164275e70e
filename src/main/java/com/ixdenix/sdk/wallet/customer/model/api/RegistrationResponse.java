/*
 * Holds the JSON reply to a registration call, whose data object carries a user id and a wallet
 * id; the class defines no accessors for either.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RegistrationResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public class Data {

        @SerializedName("user_id")
        @Expose
        private String userId;

        @SerializedName("wallet_id")
        @Expose
        private String walletId;

    }
}
