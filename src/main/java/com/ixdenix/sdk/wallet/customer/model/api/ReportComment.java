/*
 * Builds the comment part of a report request by pairing a body text with a public flag.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.SerializedName;

public class ReportComment {

    @SerializedName("body")
    public String body;

    @SerializedName("public")
    public Boolean isPublic;

    /**
     * Every comment built here starts out marked public.
     */
    public ReportComment(String body) {
        this.body = body;
        this.isPublic = Boolean.TRUE;
    }
}
