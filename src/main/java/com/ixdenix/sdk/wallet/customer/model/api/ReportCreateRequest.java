/*
 * Collects a report's subject, comment, custom field values and tags into one request object,
 * filled through the setters and serialized under JSON keys of the same names.
 */
package com.ixdenix.sdk.wallet.customer.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportCreateRequest {

    @SerializedName("comment")
    public ReportComment comment;

    @SerializedName("customFields")
    public ArrayList<ReportDataFields> customFields;

    @SerializedName("subject")
    public String subject;

    @SerializedName("tags")
    public ArrayList<String> tags;

    public void setComment(ReportComment comment) {
        this.comment = comment;
    }

    /**
     * Takes a raw list, so element types are not checked here, although the field is declared to
     * hold ReportDataFields; setTags works the same way.
     */
    public void setCustomFields(ArrayList customFields) {
        this.customFields = customFields;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTags(ArrayList tags) {
        this.tags = tags;
    }
}
