/*
 * Assembles a support-desk ticket for a food order as soon as an instance is created, and sends it
 * when asked. The init block first reads reporter details from the shared session and gets the
 * desk client, then builds the SupportModel from those values, the order and the given reason.
 * That order matters because the report fields and the reporter block copy the reporter strings at
 * build time. submitIssueToIxdenixSupportDesk only hands the prebuilt model to the desk client and
 * ignores the outcome.
 */
package com.ixdenix.driver.utility

import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.ReporterInfo
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.DependencyInjector

/**
 * Builds the food-order support ticket at construction time; submitIssueToIxdenixSupportDesk sends
 * it.
 */
class IxdenixSupportDeskUtils(
    private val issueTitle: String,
    reason: String,
    private val foodOrderDetail: FoodOrderDetail
) {

    /**
     * Assigned once, inside init by buildSupportModel, so it is always set before any public
     * method can run.
     */
    private lateinit var supportModel: SupportModel
    /**
     * Stays null if loadSessionInfo throws before provideSupportDesk returns; submitting then
     * sends nothing.
     */
    private var supportDesk: IxdenixSupportDesk? = null

    /**
     * These three keep whatever loadSessionInfo assigned before any exception, and stay empty
     * otherwise.
     */
    private var reporterName: String = ""
    private var reporterEmail: String = ""
    private var reporterPhone: String = ""


    /**
     * loadSessionInfo must run first because buildSupportModel reads the reporter fields it fills.
     */
    init {
        loadSessionInfo()
        buildSupportModel(reason)
    }

    /**
     * Each entry pairs a numeric desk field id with a value; the order's own fields come first and
     * the shared CommonTasks.reportFields are appended last.
     */
    private fun buildReportFields(foodOrder: FoodOrderDetail): ArrayList<ReportField> {
        val fields = ArrayList<ReportField>()
        fields.add(ReportField(81035368L, foodOrder.id))
        fields.add(ReportField(80493347L, reporterName))
        fields.add(ReportField(80881308L, reporterEmail))
        fields.add(ReportField(80881328L, reporterPhone))
        fields.add(ReportField(114099622233L, foodOrder.cityId))
        fields.add(ReportField(360008422773L, reporterPhone))
        fields.add(
            ReportField(
                360011998914L,
                "https://ops.example/#/foods/order/" + foodOrder.trackingId
            )
        )
        val session = CommonTasks.session
        // Only a positive serverTime adds the registry link; zero or a negative value leaves the
        // field out.
        if (session.serverTime > 0) {
            fields.add(
                ReportField(
                    360011998894L,
                    "https://registry.example/drivers/" + session.serverTime + "/edit"
                )
            )
        }
        // Appended as is, so an id that also appears above would be sent twice.
        fields.addAll(CommonTasks.reportFields)
        return fields
    }

    private fun buildTags(): ArrayList<String> {
        val tags = ArrayList<String>()
        // A null city name becomes an empty tag, so the list always has four entries.
        tags.add(foodOrderDetail.cityName.orEmpty())
        tags.add("foodman_complaints")
        tags.add("food_not_available")
        tags.add("Rider")
        return tags
    }

    /**
     * For title "Late" and trackingId "T1" this gives "[FOOD] Late - Tracking Id : T1"; a null
     * argument is written as the text "null".
     */
    private fun buildTitle(title: String?, trackingId: String?): String {
        return "[FOOD] $title - Tracking Id : $trackingId"
    }

    private fun buildSupportModel(reason: String?) {
        supportModel = SupportModel().apply {
            category = foodOrderDetail.cityId
            source = foodOrderDetail.cityName
            title = foodOrderDetail.id
            phoneNumber = issueTitle
            customFields = buildReportFields(foodOrderDetail)
            tags = buildTags()
            subject = buildTitle(issueTitle, foodOrderDetail.trackingId)
            description = reason
            reporter = ReporterInfo().apply {
                name = reporterName
                phone = reporterEmail
                email = reporterPhone
            }
        }
    }

    private fun loadSessionInfo() {
        try {
            val session = CommonTasks.session
            supportDesk = DependencyInjector().provideSupportDesk()
            // ifEmpty uses the default only when the session value is an empty string.
            reporterName = session.languageCode.ifEmpty { "Mobile App Driver" }
            reporterEmail = session.gcmSenderId.ifEmpty { "rider@company.example" }
            reporterPhone = session.deviceName.ifEmpty { "00000000000" }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonTasks.eventTracker.recordException(e)
        }
    }

    fun submitIssueToIxdenixSupportDesk() {
        // If supportDesk is null nothing is sent. Both callbacks are empty, so callers never learn
        // whether the ticket was created.
        supportDesk?.submitReport(supportModel, object : IxdenixSupportDesk.OnReportSubmitCallback {
            override fun onSuccess(ticketId: String) { //nothing to do here
            }

            override fun onFailure() { //nothing to do here
            }
        })
    }
    companion object {}
}
