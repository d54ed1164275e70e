/*
 * Gson model of a postal address made of four string parts. It has no accessors, so its private
 * values can be reached only through Gson or other reflection.
 */
package com.ixdenix.sdk.wallet.customer.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Address {
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("thana")
    private String thana;
    @Expose
    @SerializedName("division")
    private String division;
    @Expose
    @SerializedName("district")
    private String district;
}
