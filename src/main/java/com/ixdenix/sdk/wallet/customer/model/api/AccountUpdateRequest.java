/*
 * Gson request body with the keys name and email; a field left null is omitted unless Gson is set
 * to serialize nulls.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AccountUpdateRequest {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    public void setName(String name) {
        this.name = name;
    }

}
