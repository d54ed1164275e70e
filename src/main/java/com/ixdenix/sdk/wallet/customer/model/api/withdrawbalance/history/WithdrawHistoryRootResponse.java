/*
 * Gson envelope for a history list whose entries reuse the single withdrawal info model.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.history;

import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;

import java.util.ArrayList;

public class WithdrawHistoryRootResponse {
    @SerializedName("status")
    private Long status;

    @SerializedName("data")
    private ArrayList<WithdrawInfoDataResponse> data;

    /**
     * Returns an untyped list whose elements are WithdrawInfoDataResponse.
     */
    public ArrayList getData() {
        return data;
    }
}
