/*
 * Gson model holding only an id string, with no accessor.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.verifywithdraw;

import com.google.gson.annotations.SerializedName;

public class VerifyWithdrawResponse {

    @SerializedName("id")
    private String id;
}
