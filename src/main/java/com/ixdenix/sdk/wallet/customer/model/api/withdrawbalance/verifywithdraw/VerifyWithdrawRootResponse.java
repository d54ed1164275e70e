/*
 * Gson envelope wrapping one verify result; neither field has an accessor.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.verifywithdraw;

import com.google.gson.annotations.SerializedName;

public class VerifyWithdrawRootResponse {

    @SerializedName("status")
    private Long status;

    @SerializedName("data")
    private VerifyWithdrawResponse data;
}
