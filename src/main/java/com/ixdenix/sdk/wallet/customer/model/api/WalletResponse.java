/*
 * Unwraps the Wallet found under a reply's data key and hands it out through getWallet, or null if
 * absent.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;

public final class WalletResponse {

    @SerializedName("data")
    @Expose
    private Wallet wallet;

    public Wallet getWallet() {
        return wallet;
    }
}
