/*
 * Pairs a numeric field id with its string value, serialized as id and value inside a report's
 * customFields list.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.SerializedName;

public class ReportDataFields {
    @SerializedName("id")
    public Long fieldId;

    @SerializedName("value")
    public String fieldValue;

    public ReportDataFields(Long id, String value) {
        fieldId = id;
        fieldValue = value;
    }
}
