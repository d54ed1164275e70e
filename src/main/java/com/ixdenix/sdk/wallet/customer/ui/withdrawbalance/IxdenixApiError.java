/*
 * Gson model for an error body whose "error" object carries a code and a message.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

import com.google.gson.annotations.SerializedName;

public class IxdenixApiError {

    @SerializedName("error")
    private IxdenixApiErrorDetail error;

    public IxdenixApiErrorDetail getError() {
        return error;
    }

}
