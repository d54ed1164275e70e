/*
 * Base screen that builds a dynamic form from the selected issue's hints and turns the answers
 * into a text description. It then submits that description to the support desk. A tap on the last
 * form component validates the form. updateDescription then merges the issue text, the title and
 * the labelled answers, and submitReport sends them. Subclasses supply the category and the
 * reaction to success. They may also override how the support model, custom fields and tags are
 * built.
 */
package com.ixdenix.driver.ui.core.reportissue.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReportSubmissionBinding
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.ReporterInfo
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.DependencyInjector
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssueHint
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssueInfo
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getSerializableExtraCompat
import com.ixdenix.pathaoformbuilder.exceptions.InvalidJsonConfiguration
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseReportSubmissionActivity : BaseActivity() {

    protected lateinit var issueInfo: ReportIssueInfo
    /**
     * JSON array built from each hint's form_config, or an empty string if serialization failed.
     * It both loads the form and supplies the labels that buildFormDescription looks up by index.
     */
    private var hintsJson: String? = null

    private var userName: String? = null
    private var email: String? = null
    private var userPhone: String? = null
    protected lateinit var cityId: String
    protected lateinit var cityName: String
    protected var issueTitle: String? = null
        private set
    protected lateinit var tag: String
    private var submittedAt: String? = null

    private lateinit var binding: ActivityReportSubmissionBinding
    /**
     * Stays null if initSession throws. submitReport then makes no request, because it calls the
     * desk through a safe call.
     */
    private var supportDesk: IxdenixSupportDesk? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReportSubmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.report_issue))

        // The order matters: bindIssueInfo reads the issueInfo set here, and setupSubmitButton
        // loads the hintsJson set here.
        readIntentExtras()
        bindIssueInfo()
        initSession()
        setupSubmitButton()

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonTasks.hideKeyboardFromView(this@BaseReportSubmissionActivity, binding.formView)
                finish()
            }
        })
    }

    private fun readIntentExtras() {
        // Both extras are cast as non-null, so the Intent must carry a ReportIssueInfo under
        // "data2" and a ReportIssuesModel under "data".
        issueInfo = getSerializableExtraCompat(intent, "data2", ReportIssueInfo::class.java) as ReportIssueInfo
        val item = getSerializableExtraCompat(intent, "data", ReportIssuesModel::class.java) as ReportIssuesModel
        hintsJson = serializeHints(item.hints)
    }

    private fun bindIssueInfo() {
        submittedAt = CommonTasks.getDeviceName()
        cityId = issueInfo.cityId ?: ""
        cityName = issueInfo.cityName ?: ""
        tag = issueInfo.tag ?: ""
        // A null or empty title falls back to the report_issue string. The result also feeds the
        // description and the support model.
        issueTitle = if (!issueInfo.title.isNullOrEmpty()) issueInfo.title!! else getString(R.string.report_issue)
        binding.titleText.text = issueTitle
    }

    private fun initSession() {
        // Any exception is recorded with the event tracker and swallowed. That leaves supportDesk
        // and the user fields null.
        try {
            val session = CommonTasks.session
            supportDesk = DependencyInjector().provideSupportDesk()
            // ifEmpty swaps in a fixed placeholder only when the session value is an empty string.
            userName = session.languageCode.ifEmpty { "Mobile App User" }
            email = session.gcmSenderId.ifEmpty { "rider@app.example" }
            userPhone = session.deviceName.ifEmpty { "01900000000" }
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    private fun setupSubmitButton() {
        try {
            // A malformed hintsJson throws InvalidJsonConfiguration, which is only logged. In that
            // case no submit listener is installed.
            binding.formView.loadConfiguration(hintsJson)

            // Set click listener on the submit button (last component)
            val btnView = binding.formView
                .getComponent(binding.formView.getFormSize() - 1)
                .view
            // If the last component is not a Button, the form has no way to submit.
            if (btnView is Button) {
                btnView.setOnClickListener {
                    onSubmitClicked(this@BaseReportSubmissionActivity, it)
                }
            }
        } catch (e: InvalidJsonConfiguration) {
            e.printStackTrace()
        }
    }

    abstract fun onSubmitSuccess()
    abstract fun getCategory(): String

    /**
     * Builds the payload from issueInfo, the user fields set in initSession and the subclass
     * category. It is open so subclasses can change the mapping.
     */
    protected open fun buildSupportModel(description: String?): SupportModel {
        val model = SupportModel()
        model.category = issueInfo.cityId
        model.source = issueInfo.cityName
        model.phoneNumber = issueTitle
        model.subject = getCategory()
        model.description = description
        model.customFields = buildReportFields()
        model.tags = buildTags()
        val reporter = ReporterInfo()
        reporter.name = userName
        reporter.phone = email
        reporter.email = userPhone
        model.reporter = reporter
        return model
    }

    /**
     * Example: issueText "Payment", title "Late fare" and answers "Amount : 50" store "Payment,
     * Late fare" and submit "Payment, Late fare, Amount : 50". With no issueText and no answers,
     * only the title is submitted.
     */
    private fun updateDescription(formData: JSONArray) {
        var formText = issueInfo.issueText
        val description = buildFormDescription(formData)

        // Written back into issueInfo, so each call builds on the value left by the previous one.
        issueInfo.issueText = if (!formText.isNullOrEmpty()) {
            "$formText, $issueTitle"
        } else {
            issueTitle
        }

        formText = if (!description.isNullOrEmpty()) {
            "${issueInfo.issueText}, $description"
        } else {
            issueInfo.issueText
        }

        submitReport(if (!formText.isNullOrEmpty()) formText else issueTitle)
        CommonTasks.hideKeyboardFromView(this, binding.formView)
    }

    // Pairs each submitted form value with the label from the hint configuration at the same index
    private fun buildFormDescription(formData: JSONArray): String {

        // Assumes formData and the hints array share order and length. A missing index or key
        // throws, and the catch returns whatever text was built so far.
        var description = ""
        try {
            val hintsArray = JSONArray(hintsJson)
            for (i in 0 until formData.length()) {
                val formEntry = formData.getJSONObject(i)
                val hintEntry = hintsArray.getJSONObject(i)
                val formType = formEntry.getString("form_type")
                // Text, time and date fields are labelled with the hint's "hints" value, and
                // choice groups with its "title". Other form types, and empty values, add nothing.
                when (formType) {
                    "input_field", "time_picker", "date_picker" -> {
                        val value = formEntry.getString("form_value")
                        if (!TextUtils.isEmpty(value)) {
                            description = formatEntry(description, hintEntry.getString("hints"), value)
                        }
                    }
                    "radio_group", "checkbox_group" -> {
                        val value = formEntry.getString("form_value")
                        if (!TextUtils.isEmpty(value)) {
                            description = formatEntry(description, hintEntry.getString("title"), value)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return description
    }

    private fun submitReport(description: String?) {
        // Without a connection nothing is sent, and a dialog redirecting to settings is shown
        // instead.
        if (CommonTasks.isNetworkConnected(this)) {
            hideCustomDialog()

            // On success the subclass decides what happens next. On failure the progress wheel is
            // hidden and a network error toast is shown.
            supportDesk?.submitReport(buildSupportModel(description), object : IxdenixSupportDesk.OnReportSubmitCallback {
                override fun onSuccess(ticketId: String) {
                    onSubmitSuccess()
                }

                override fun onFailure() {
                    hideWheelProgress()
                    CommonTasks.showToast(this@BaseReportSubmissionActivity, getString(R.string.error_network))
                }
            })
        } else {
            CommonDialog.showSettingsRedirectDialog(this)
        }
    }

    /**
     * Pairs fixed numeric field ids with the user and city values, then appends the shared
     * CommonTasks.reportFields. The !! calls require initSession to have set the user fields.
     */
    protected open fun buildReportFields(): ArrayList<ReportField> {
        val list = ArrayList<ReportField>()
        list.add(ReportField(80493347L, userName!!))
        list.add(ReportField(80881308L, email!!))
        list.add(ReportField(80881328L, userPhone!!))
        list.add(ReportField(114099622233L, cityId))
        list.add(ReportField(360008422773L, userPhone!!))
        list.addAll(CommonTasks.reportFields)
        return list
    }

    /**
     * Tags are the city name followed by the issue tag. Either one is an empty string when
     * issueInfo lacks it.
     */
    protected open fun buildTags(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(cityName)
        list.add(tag)
        return list
    }

    /**
     * Serializes each form_config to JSON with Gson as a LinkedHashMap, re-parses it with org.json
     * and collects the results into one array. A null hints list or any failure yields an empty
     * string.
     */
    private fun serializeHints(hints: ArrayList<ReportIssueHint>?): String {
        return try {
            val filteredHints = JSONArray()
            for (hint in hints!!) {
                val hintString = Gson().toJson(hint.formConfig, LinkedHashMap::class.java)
                filteredHints.put(JSONObject(hintString))
            }
            filteredHints.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Example: an empty existing string with "Amount"/"50" gives "Amount : 50". Adding
     * "Reason"/"Late" to that then gives "Amount : 50, Reason : Late".
     */
    private fun formatEntry(existing: String, label: String, value: String): String {
        return if (TextUtils.isEmpty(existing)) formatPair(label, value) else appendEntry(existing, label, value)
    }

    private fun appendEntry(existing: String, label: String, value: String): String {
        return "$existing, ${formatPair(label, value)}"
    }

    private fun formatPair(label: String, value: String): String {
        return "$label : $value"
    }

    /**
     * Dismisses any wheel progress still showing when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideWheelProgress()
    }

    companion object {
        /**
         * Lives in the companion but reaches into the activity's private binding. An invalid form
         * only shows its errors, while a valid one goes on to updateDescription.
         */
        private fun onSubmitClicked(activity: BaseReportSubmissionActivity, v: View) {
            if (!activity.binding.formView.isValid()) {
                activity.binding.formView.setErrorsVisible(true)
            } else {
                try {
                    val formData = activity.binding.formView.formData
                    activity.updateDescription(formData)
                } catch (e: InvalidJsonConfiguration) {
                    e.printStackTrace()
                }
            }
        }
    }
}
