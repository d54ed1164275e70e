/*
 * Top-level Gson envelope that pairs a numeric status with the list of ATM entries.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.atmbooth;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WithdrawAtmBoothRootResponse {
    @SerializedName("status")
    private Long status;

    @SerializedName("data")
    private ArrayList<WithdrawAtmBootDataResponse> data;

    /**
     * Returns the list without its element type, so callers cast each element.
     */
    public ArrayList getData() {
        return data;
    }
}
