/*
 * Pagination block with total items, current page, total pages and items per page, stored as ints
 * that default to 0 when absent.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Meta {
    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("current_page")
    private int currentPage;

    @Expose
    @SerializedName("total_page")
    private int totalPage;

    @Expose
    @SerializedName("per_page")
    private int perPage;

    public Meta() {

    }

}
