/*
 * Turns a SupportModel into an IssueTicket, serializes it to JSON with Gson, and posts it inside a
 * ReportTicket through the core API helper from the app component. The ticket takes the model's
 * subject, its description as a public comment, its tags split on commas, and its custom fields.
 * Other model fields, such as title, email and reporter, are not read. The optional callback
 * learns the outcome, receiving an empty message on success.
 */
package com.ixdenix.driver.pathaodesk

import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.ReportTicket
import com.ixdenix.driver.utility.CommonTasks

class IxdenixSupportDeskImpl : IxdenixSupportDesk {

    override fun submitReport(supportModel: SupportModel?, callback: IxdenixSupportDesk.OnReportSubmitCallback?) {
        // A null model returns without a network call and without notifying the callback.
        if (supportModel == null)
            return
        val ticket = buildTicket(supportModel)
        submitThroughFallbackApi(ticket, callback)
    }

    private fun buildTicket(supportModel: SupportModel): IssueTicket {
        val subject = supportModel.subject
        val comment = TicketComment(supportModel.description, true)
        return IssueTicket(subject, comment, buildTags(supportModel), buildCustomFields(supportModel))
    }

    /**
     * Returns an empty list rather than null, so the customFields key is always present in the
     * JSON.
     */
    private fun buildCustomFields(supportModel: SupportModel?): List<CustomValues> {
        val fieldList = ArrayList<CustomValues>()
        if (supportModel == null)
            return fieldList
        val customFields = supportModel.customFields
        if (customFields != null) {
            for (field in customFields) {
                fieldList.add(CustomValues(field.fieldId, field.value))
            }
        }
        return fieldList
    }

    /**
     * Each tag may hold several comma-separated values. For ["a, b", "", "c,,"] the result is
     * ["a", "b", "c"]: null or empty entries and blank pieces are dropped, and the rest are
     * trimmed.
     */
    private fun buildTags(model: SupportModel): ArrayList<String> {
        val tagList = ArrayList<String>()
        val tags = model.tags
        if (tags != null) {
            for (tag in tags) {
                if (tag.isNullOrEmpty()) continue else {
                    val tokens = tag.split(",")
                    tokens
                        .filter { it.isNotBlank() }
                        .forEach { token ->
                            tagList.add(token.trim())
                        }
                }
            }
        }
        return tagList
    }

    private fun submitThroughFallbackApi(ticket: IssueTicket, callback: IxdenixSupportDesk.OnReportSubmitCallback?) {
        // The whole ticket becomes one JSON string, which ReportTicket carries as its payload.
        val json = Gson().toJson(ticket)
        val reportTicket = ReportTicket(json)
        CommonTasks.getAppComponent().coreApiHelper()
            .submitReport(reportTicket, object : ApiCallBack<Unit> {
                override fun onSuccess(response: Unit) {
                    if (callback != null)
                        callback.onSuccess("")
                }

                override fun onError(error: Throwable) {
                    if (callback != null)
                        callback.onFailure()
                }
            })
    }
}
