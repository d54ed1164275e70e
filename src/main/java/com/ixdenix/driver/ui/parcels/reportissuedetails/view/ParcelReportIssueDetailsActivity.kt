/*
 * Shows a parcel issue report screen and sends the driver's report to a support desk through a
 * presenter. onCreate reads a serialized ParcelReportIssueModel from the launch intent and copies
 * its fields into the activity's properties. It then reveals the one layout section that matches
 * the model's issueType and loads reporter details from the presenter's session. Buttons and
 * dialogs turn radio choices and typed text into a details string and pass it to sendReport, which
 * stores it in reportDetails and asks the presenter to submit a SupportModel built from the stored
 * properties. When the showProgress callback of the view contract is called, it closes the screen
 * with RESULT_OK.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityParcelReportIssueDetailsBinding
import com.ixdenix.driver.databinding.ContentParcelReportIssueDetailsBinding
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.ReporterInfo
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.DependencyInjector
import com.ixdenix.driver.ui.parcels.reportissue.model.ParcelReportIssueModel
import com.ixdenix.driver.ui.parcels.reportissuedetails.ParcelReportDetailsContract
import com.ixdenix.driver.ui.parcels.reportissuedetails.di.DaggerParcelReportIssueDetailsComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getSerializableExtraCompat
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily

/**
 * Acts as its own click listener for the section buttons and clickable text views, and as the view
 * the presenter calls back; getParcelId and showProgress are the contract callbacks implemented
 * here.
 */
class ParcelReportIssueDetailsActivity : BaseActivity(), View.OnClickListener,
    ParcelReportDetailsContract.ParcelReportDetailsView {

    companion object {

        /**
         * The extra key must match the one readIntentExtras reads, or the screen starts with no
         * issue model and shows no section.
         */
        fun createIntent(
            activity: Activity,
            reportIssueModel: ParcelReportIssueModel
        ) = Intent(activity, ParcelReportIssueDetailsActivity::class.java).apply {
            putExtra("report_issue_key", reportIssueModel)
        }
    }

    private lateinit var activityBinding: ActivityParcelReportIssueDetailsBinding
    private lateinit var contentBinding: ContentParcelReportIssueDetailsBinding
    private lateinit var presenter: ParcelReportDetailsContract.ParcelReportDetailsPresenter

    private var issueModel: ParcelReportIssueModel? = null
    /**
     * Used in the ticket subject; it is replaced by the model's description when that is
     * non-empty.
     */
    private var reportTitle = "Report Issue"
    /**
     * Starts empty, and sendReport overwrites it with each text it sends while online, so later
     * sends that prefix reportDetails also carry the text sent before.
     */
    private var reportDetails = ""
    /**
     * Filled only from the model's parcelId; getParcelId's !! throws while it is still null.
     */
    private var parcelDbId: Long? = null
    private var parcelId: String? = null
    private var parcelStatus: String? = ""
    private var trackingCode: String? = ""
    private var merchantName: String? = ""
    private var riderName: String? = ""
    private var reporterName: String? = null
    private var reporterEmail: String? = null
    private var reporterPhone: String? = null
    private var supportDesk: IxdenixSupportDesk? = null
    /**
     * buildTags reads this only when buildSupportModel runs, so it must be set before sendReport
     * is called.
     */
    private var issueTag: String? = null

    /**
     * Throws when readIntentExtras did not set parcelDbId, for example when the model's issueType
     * was null or empty.
     */
    override fun getParcelId(): Long = parcelDbId!!

    /**
     * The presenter must exist and be attached before initSessionInfo and buildReportFields read
     * presenter.session.
     */
    private fun initPresenter() {
        presenter = DaggerParcelReportIssueDetailsComponent
            .builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBinding = ActivityParcelReportIssueDetailsBinding.inflate(layoutInflater)
        contentBinding = activityBinding.content
        setContentView(activityBinding.root)
        // Order matters: the presenter exists before anything reads it, and readIntentExtras fills
        // issueModel and riderName before showIssueSection and initSessionInfo use them.
        initPresenter()
        setupToolbarTitleRes(activityBinding.toolbar, R.string.text_details)

        setClickListeners()
        readIntentExtras()
        showIssueSection()
        initSessionInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initPresenter.
        presenter.detachView()
    }


    override fun handleNavigateUp() {
        finish()
    }

    /**
     * Dispatches by comparing the clicked view with the bound views. The text views only pick an
     * issueTag and open a dialog, while the buttons build a details string and send it.
     */
    override fun onClick(view: View) {
        when (view) {

            contentBinding.buttonFirst -> {
                // When none of the listed radio buttons is checked, reportDetails is sent
                // unchanged, which on a first send is the empty starting value.
                reportDetails = when {
                    contentBinding.radioButtonFourth.isChecked -> {
                        getString(R.string.text_radio_fourth_reason)
                    }

                    contentBinding.radioButtonSeventh.isChecked -> {
                        getString(R.string.text_radio_seventh_reason)
                    }

                    contentBinding.radioButtonThird.isChecked -> {
                        getString(R.string.text_radio_third_reason)
                    }

                    else -> {
                        reportDetails
                    }
                }

                sendReport(reportDetails)

            }
            contentBinding.textViewSecond -> {

                // Set before the dialog opens because buildTags reads issueTag only when the
                // dialog's submit sends the report.
                issueTag = "cash_collection"
                showDetailsDialog(contentBinding.textViewSecond.text.toString())

            }
            contentBinding.buttonSecond -> {
                // Input that is blank or only whitespace stops here with a toast, and nothing is
                // sent.
                if (contentBinding.textInputFifth.text.toString().trim { it <= ' ' }
                        .isEmpty()
                ) {
                    showToast(getString(R.string.text_empty_details))
                    return
                }

                // For example, with reportDetails empty and the input "late", the text is a space,
                // the localized "other" label, ": details is: " and then "late".
                sendReport(reportDetails + " " + getString(R.string.text_other) + ": details is: " +
                        contentBinding.textInputFifth.text.toString().trim { it <= ' ' })
            }

            contentBinding.textViewThird -> {
                issueTag = "no_payment_received"
                showNoPaymentDialog(contentBinding.textViewThird.text.toString())
            }
            contentBinding.buttonThird -> {
                submitReport()
            }

            contentBinding.textViewFourth -> {
                issueTag = "begin/end"
                showDetailsDialog(contentBinding.textViewFourth.text.toString())
            }

            contentBinding.buttonFourth -> {
                if (contentBinding.textInputFourth.text.toString().trim { it <= ' ' }
                        .isEmpty()
                ) {
                    showToast(getString(R.string.text_empty_details))
                    return
                }

                sendReport(reportDetails + (" " + getString(R.string.text_request_happened) + ": details is: ")
                    .plus(contentBinding.textInputFourth.text.toString().trim { it <= ' ' }))
            }

            contentBinding.textViewFifth -> {
                issueTag = "other_issues"
                showDetailsDialog(contentBinding.textViewFifth.text.toString())
            }
        }
    }

    /**
     * Copies the model's fields into the properties that buildSupportModel and buildReportFields
     * read, but only when issueType is non-empty. Each model field goes to one property; for
     * example, category becomes parcelId and title becomes riderName. A null extra leaves
     * issueModel null and every property at its default.
     */
    private fun readIntentExtras() {
        issueModel = getSerializableExtraCompat(
            intent, "report_issue_key", ParcelReportIssueModel::class.java
        ).apply {
            this?.let {
                if (!it.issueType.isNullOrEmpty()) {

                    if (!it.description.isNullOrEmpty())
                        reportTitle = it.description!!

                    parcelDbId = it.parcelId
                    parcelStatus = it.detail
                    trackingCode = it.reason
                    merchantName = it.subReason
                    this@ParcelReportIssueDetailsActivity.parcelId = it.category
                    riderName = it.title
                }
            }
        }
    }

    /**
     * Requires the customer phone first and then the cash field, in that order. It builds one line
     * per part: phone, cash, the cash choice (radio sixth or fifth), the parcel choice (radio
     * second or first), then the optional additional message. A radio pair with neither button
     * checked adds no line.
     */
    private fun submitReport() {

        if (contentBinding.textInputThird.text.toString().trim { it <= ' ' }
                .isEmpty()) {
            showToast(getString(R.string.text_empty_customer_phone))
            return
        }

        if (contentBinding.textInputSecond.text.toString().trim { it <= ' ' }
                .isEmpty()) {
            showToast(getString(R.string.text_empty_parcel))
            return
        }


        var details = reportDetails + (" " + getString(R.string.text_customer_phone))
            .plus(" ")
            .plus(contentBinding.textInputThird.text.toString().trim { it <= ' ' })
            .plus("\n")

        details += (" " + getString(R.string.text_number_cash)
                + " ")
            .plus(contentBinding.textInputSecond.text.toString().trim { it <= ' ' })
            .plus("\n")

        if (contentBinding.radioButtonSixth.isChecked) {
            details += " " + getString(R.string.text_have_cash) +
                    " " + getString(R.string.text_decline) +
                    " " + getString(R.string.text_payment_not_needed) + "\n"
        } else if (contentBinding.radioButtonFifth.isChecked) {
            details += " " + getString(R.string.text_have_cash) +
                    " " + getString(R.string.text_decline) +
                    " " + getString(R.string.text_cannot_deliver) + "\n"
        }

        if (contentBinding.radioButtonSecond.isChecked) {
            details += " " + getString(R.string.text_have_parcel) +
                    " " + getString(R.string.text_decline) +
                    " " + getString(R.string.text_payment_not_needed) + " \n"
        } else if (contentBinding.radioButtonFirst.isChecked) {
            details += " " + getString(R.string.text_have_parcel) +
                    " " + getString(R.string.text_decline) +
                    " " + getString(R.string.text_cannot_deliver) + "\n"
        }

        if (contentBinding.textInputFirst.text.toString().trim { it <= ' ' }.length > 0)
            details =
                details + " " + getString(R.string.text_additional_message) +
                        ": " + contentBinding.textInputFirst.text.toString().trim { it <= ' ' }

        sendReport(details)
    }


    /**
     * Instead of showing progress, this marks the result OK and closes the screen, so the caller
     * gets RESULT_OK each time this callback is invoked.
     */
    override fun showProgress() {
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }


    /**
     * When offline, only the settings dialog is shown and reportDetails is left unchanged. When
     * online, reportDetails takes the new text before buildSupportModel runs, because the model's
     * description is read from it. Any exception while building or submitting, such as a !! on a
     * null supportDesk or report field, is caught and shown as an error message.
     */
    private fun sendReport(details: String) {

        try {
            if (CommonTasks.isNetworkConnected(this)) {
                reportDetails = details
                presenter.submitReport(
                    supportDesk!!,
                    buildSupportModel()
                )
            } else CommonDialog.showSettingsRedirectDialog(this)
        } catch (e: Exception) {
            hideWheelProgress()
            showMessageRes(R.string.text_error_in_report)
        }
    }

    /**
     * Failures are only logged. supportDesk and the reporter fields then stay null, so a later
     * sendReport fails inside its own catch.
     */
    private fun initSessionInfo() {
        try {
            val session = presenter.session

            supportDesk = DependencyInjector().provideSupportDesk()

            // A null riderName keeps reporterName null, and an empty one becomes a fixed default
            // name.
            reporterName =
                riderName?.let { if (it.isEmpty()) "Mobile App User" else it }

            // The session's gcmSenderId and deviceName fill the reporter contact values, each with
            // a fixed default when empty.
            reporterEmail =
                if (session.gcmSenderId.isEmpty()) "rider@mail.example" else session.gcmSenderId

            reporterPhone =
                if (session.deviceName.isEmpty()) "01900000000" else session.deviceName

        } catch (e: Exception) {
            CommonTasks.logException(e)
        }
    }

    // Keys are the support desk's custom field ids
    private fun buildReportFields() = ArrayList<ReportField>().apply {
        // Each !! throws when its property is null, and sendReport catches that; reporterPhone is
        // sent under two ids.
        add(ReportField(80493327L, parcelId!!))
        add(ReportField(80493347L, reporterName!!))
        add(ReportField(80881308L, reporterEmail!!))
        add(ReportField(80881328L, reporterPhone!!))
        add(ReportField(114099622233L, trackingCode!!))
        add(ReportField(360008422773L, reporterPhone!!))

        val parcelLink =
            "https://ops.example/#/parcels/order/" + parcelId
        add(ReportField(360011998914L, parcelLink))

        val session = presenter.session
        // The link field is added only when serverTime is positive.
        if (session.serverTime > 0L) {
            val riderLink =
                "https://roster.example/drivers/" + session.serverTime + "/edit"
            add(ReportField(360011998894L, riderLink))
        }

        // Shared fields from CommonTasks are appended after the screen-specific ones.
        addAll(CommonTasks.getReportFields())
    }

    /**
     * For example, parcelId "P1" with the default title gives "COURIER_DRIVE : Parcel ID: P1:
     * Report Issue"; a null parcelId is concatenated as "null".
     */
    private fun buildSubject(): String {
        return "COURIER_DRIVE : Parcel ID: " + parcelId + ": " + reportTitle
    }

    /**
     * Always returns four entries in this order, and merchantName and issueTag may be null
     * entries.
     */
    private fun buildTags(): ArrayList<String?> {
        val tags = ArrayList<String?>()
        tags.add(merchantName)
        tags.add("parcels_drive")
        tags.add("Rider")
        tags.add(issueTag)

        return tags
    }

    /**
     * Reads the stored properties as they are when sendReport calls it, so reportDetails and
     * issueTag must already hold the values for this report.
     */
    private fun buildSupportModel(): SupportModel {

        val supportModel = SupportModel()
        supportModel.category = trackingCode
        supportModel.source = merchantName
        supportModel.title = parcelId
        supportModel.contactEmail = parcelStatus
        supportModel.phoneNumber = reportTitle
        supportModel.customFields = buildReportFields()
        supportModel.tags = buildTags()
        supportModel.subject = buildSubject()
        supportModel.description = reportDetails

        val reporter = ReporterInfo()
        reporter.name = reporterName
        reporter.phone = reporterEmail
        reporter.email = reporterPhone
        supportModel.reporter = reporter

        return supportModel
    }


    /**
     * Shows the section for a known issueType and presets issueTag for some types; an unknown type
     * shows nothing, and a null type returns early. fare_issue and ixdenix_pay_issue leave
     * issueTag to be set by the text view clicks.
     */
    private fun showIssueSection() {
        issueModel?. let{
           when(it.issueType){
               "fare_issue" -> contentBinding.linearLayoutFirst.visibility = View.VISIBLE
               "accident_issue" -> {contentBinding.linearLayoutSecond.visibility = View.VISIBLE
                   issueTag = "accident_parcel"}
                "ixdenix_pay_issue" -> contentBinding.linearLayoutThird.visibility = View.VISIBLE
                "found_item_issue" -> {contentBinding.linearLayoutFourth.visibility = View.VISIBLE
                   issueTag = "found_item"}
                "sender_receiver_issue" -> {contentBinding.linearLayoutFifth.visibility = View.VISIBLE
                   issueTag = "issue_sender/receiver"}
                "parcel_req_issue" -> {contentBinding.linearLayoutSixth.visibility = View.VISIBLE
                    issueTag = "issue_sender/receiver"}
               null -> return
           }
        }
    }

    /**
     * Sends the title alone when the message is empty, and otherwise "title : message", for
     * example "Cash : short 50". The message is not trimmed, so a message of only spaces is still
     * appended.
     */
    private fun showDetailsDialog(title: String) {
        val builderSingle = CustomDialogFontFamily(this)
        val dialogView = this.layoutInflater.inflate(R.layout.dialog_with_message, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.titleTextView)
        val etMessage = dialogView.findViewById<EditText>(R.id.messageEditText)

        tvTitle.text = title

        builderSingle.setView(dialogView)

        // The handler body is empty.
        builderSingle.setNegativeButton(getString(R.string.text_cancel)) { dialog, which ->

        }

        builderSingle.setPositiveButton(
            R.string.text_submit
        ) { dialog, which ->
            if (TextUtils.isEmpty(etMessage.text.toString())) {

                sendReport(title)

            } else {
                sendReport(title + " : " + etMessage.text.toString())
            }
        }

        val alertDialog = builderSingle.create()
        alertDialog.show()

    }

    /**
     * Uses its own submit and cancel text views instead of builder buttons, so the dialog stays
     * open while any field is blank. Fields are checked in order, and each empty one shows the
     * same toast.
     */
    private fun showNoPaymentDialog(title: String) {
        val builder = CustomDialogFontFamily(this)
        val dialogView =
            View.inflate(this@ParcelReportIssueDetailsActivity, R.layout.dialog_with_payment, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.titleTextView)
        val etParcel = dialogView.findViewById<EditText>(R.id.paymentEditText)
        val etPrice = dialogView.findViewById<EditText>(R.id.priceEditText)
        val etMessage = dialogView.findViewById<EditText>(R.id.descriptionEditText)

        val tvSubmit = dialogView.findViewById<TextView>(R.id.mSubmitTextView)
        val tvCancelTextView = dialogView.findViewById<TextView>(R.id.mCancelTextView)

        tvTitle.text = title

        val alertDialog = builder.create()

        tvCancelTextView.setOnClickListener { alertDialog.dismiss() }

        tvSubmit.setOnClickListener {

            if (etParcel.text.toString().trim { it <= ' ' }.isEmpty()) {
                showToast(getString(R.string.text_empty_fields))
                return@setOnClickListener
            } else if (etPrice.text.toString().trim { it <= ' ' }.isEmpty()) {
                showToast(getString(R.string.text_empty_fields))
                return@setOnClickListener
            } else if (etMessage.text.toString().trim { it <= ' ' }.isEmpty()) {
                showToast(getString(R.string.text_empty_fields))
                return@setOnClickListener
            }


            // These lines follow the current reportDetails in the text sent.
            sendReport(reportDetails + " " + getString(R.string.text_parcel) + ": " +
                    etParcel.text.toString().trim { it <= ' ' } + "\n" +
                    " " + getString(R.string.text_price) + ": " +
                    etPrice.text.toString().trim { it <= ' ' } + "\n" +
                    " " + getString(R.string.text_description) + ": " +
                    etMessage.text.toString().trim { it <= ' ' })
            // The dialog is dismissed after sendReport() returns.
            alertDialog.dismiss()
        }


        // The view is set on the created dialog, and the window's default background is replaced
        // with a transparent one.
        alertDialog.setView(dialogView)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Registers exactly the eight views that onClick handles, so a view added to onClick also
     * needs a line here.
     */
    private fun setClickListeners() {
        contentBinding.buttonFirst.setOnClickListener(this)
        contentBinding.buttonSecond.setOnClickListener(this)
        contentBinding.buttonFourth.setOnClickListener(this)
        contentBinding.buttonThird.setOnClickListener(this)
        contentBinding.textViewSecond.setOnClickListener(this)
        contentBinding.textViewFourth.setOnClickListener(this)
        contentBinding.textViewThird.setOnClickListener(this)
        contentBinding.textViewFifth.setOnClickListener(this)
    }

}
