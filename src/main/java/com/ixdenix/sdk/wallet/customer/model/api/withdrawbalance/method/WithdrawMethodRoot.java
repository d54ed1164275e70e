/*
 * Gson envelope with a status code and the list of available withdrawal methods.
 */
package com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawMethodRoot {

    @SerializedName("status")
    private Long status;

    @SerializedName("data")
    private List<WithdrawMethod> data;

    /**
     * Returns an untyped list whose elements are WithdrawMethod.
     */
    public List getData() {
        return data;
    }
}
