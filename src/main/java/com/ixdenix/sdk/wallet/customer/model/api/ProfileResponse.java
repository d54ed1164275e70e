/*
 * Gson response that maps data onto a Profile; getData returns null when the key is absent.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdenix.sdk.wallet.customer.model.db.Profile;

public final class ProfileResponse {

    @SerializedName("data")
    @Expose
    private Profile data;

    public Profile getData() {
        return data;
    }
}
