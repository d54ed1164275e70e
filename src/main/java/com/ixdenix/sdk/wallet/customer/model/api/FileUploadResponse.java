/*
 * Gson response whose data object holds one name string, null when the key is missing.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FileUploadResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public class Data {

        @SerializedName("name")
        @Expose
        private String name;

    }

}
