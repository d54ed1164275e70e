/*
 * Base screen for filing a support report. It reads an issue model and a hash id from its
 * arguments, turns the issue's hints into a form configuration, and shows that form. On submit, it
 * flattens the answers into a description and sends it through the support desk. onCreateView must
 * run first: it loads the arguments and then wires the presenter, session values and title,
 * because setupForm in onViewCreated and every later step read that state. Subclasses supply the
 * report type and handle the created ticket, and can override the field, tag and model builders
 * that feed the request.
 */
package com.ixdenix.driver.ui.base.reportissue.base.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.gson.Gson
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentBaseReportIssueSubmitBinding
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.ReporterInfo
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.base.reportissue.base.BaseReportIssueSubmitContract
import com.ixdenix.driver.ui.base.reportissue.base.di.DaggerBaseSubmitReportIssueComponent
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssueHint
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getSerializableCompat
import com.ixdenix.pathaoformbuilder.exceptions.InvalidJsonConfiguration
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseReportSubmissionFragment : BaseFragment(),
    BaseReportIssueSubmitContract.BaseReportIssueSubmitView {

    /**
     * Only set between onCreateView and onDestroyView; getBinding fails with a null-pointer error
     * outside that span.
     */
    private var binding : FragmentBaseReportIssueSubmitBinding? = null
    private var reportIssue: ReportIssuesModel? = null
    /**
     * JSON array text with one form config per hint, used both to load the form and to look up
     * each answer's title by index.
     */
    private var formHintsJson: String? = null

    protected var hashId: String? = null
        /**
         * The custom JVM getter name avoids a signature clash with the explicit getHashId function
         * declared below, which would otherwise compile to the same getHashId method.
         */
        @JvmName("hashIdValue") get
    protected var issueTitle: String? = null
        /**
         * Renamed for the same reason as hashId, because getIssueTitle is also declared
         * explicitly.
         */
        @JvmName("issueTitleValue") get
    private var userName: String? = null
    private var riderEmail: String? = null
    private var userPhone: String? = null
    /**
     * lateinit, so getCityId throws if it is called before initDependencies has run in
     * onCreateView.
     */
    private lateinit var cityId: String
    private lateinit var cityName: String
    private lateinit var mTag: String
    private lateinit var mPresenter: BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter
    private lateinit var mIxdenixSupportDesk: IxdenixSupportDesk

    /**
     * Used as the subject of the support model.
     */
    abstract fun getReportType(): String
    /**
     * Called from the submit success callback with the model that was sent; this class does not
     * hide the progress indicator on that path.
     */
    abstract fun onTicketCreated(supportModel: SupportModel, ticketId: String, description: String?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Arguments are loaded before dependencies because initDependencies reads reportIssue for
        // the tag and the title.
        loadArguments()
        initDependencies()
        binding = FragmentBaseReportIssueSubmitBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    private fun getBinding(): FragmentBaseReportIssueSubmitBinding = binding!!

    private fun loadArguments() {
        reportIssue = arguments?.getSerializableCompat("report_issue_info" , ReportIssuesModel::class.java)
        hashId = arguments?.getString("hash_id")
        formHintsJson = hintsToJson(reportIssue?.hints)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any progress indicator still showing, for example after a successful submit
        // where only the subclass would hide it.
        hideWheelProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each onCreateView builds and attaches a fresh presenter, so detaching here pairs with
        // that attach.
        mPresenter.detachView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupForm()
    }

    /**
     * The parameter holds the form's current values, while formHintsJson holds the stored config.
     * Both are walked by the same index, so entry i of each must describe the same field. Radio
     * and checkbox answers take their label from "title", and text, time and date answers take it
     * from "hints". Empty values and other form types are skipped. For example, a radio answer
     * "Yes" titled "Late?" followed by an input "10 min" with hints "Delay" gives "Late? : Yes,
     * Delay : 10 min".
     */
    private fun collectFormValues(formHintsJSON: JSONArray): String {
        var feedback = ""

        try {
            val reportHintsJSONArray = JSONArray(formHintsJson)

            for (i in 0 until formHintsJSON.length()) {
                val formHint = formHintsJSON.getJSONObject(i)
                val hint = reportHintsJSONArray.getJSONObject(i)
                when (formHint.getString("form_type")) {
                    "radio_group" -> {
                        val radioValue = formHint.getString("form_value")
                        if (!TextUtils.isEmpty(radioValue)) {
                            val title = hint.getString("title")
                            feedback += if (TextUtils.isEmpty(feedback)) "$title : $radioValue" else ", $title : $radioValue"
                        }
                    }
                    "checkbox_group" -> {
                        val checkboxValue = formHint.getString("form_value")
                        if (!TextUtils.isEmpty(checkboxValue)) {
                            val title = hint.getString("title")
                            feedback += if (TextUtils.isEmpty(feedback)) "$title : $checkboxValue" else ", $title : $checkboxValue"
                        }
                    }
                    "input_field", "time_picker", "date_picker" -> {
                        val fieldValue = formHint.getString("form_value")
                        if (!TextUtils.isEmpty(fieldValue)) {
                            val title = hint.getString("hints")
                            feedback += if (TextUtils.isEmpty(feedback)) "$title : $fieldValue" else ", $title : $fieldValue"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return feedback
    }


    /**
     * Each hint's formConfig is serialized by Gson as a map, wrapped in a JSONObject and appended
     * in order. The result is only assigned after the whole list succeeds, so a null list or any
     * exception yields the empty string and never a partial array.
     */
    private fun hintsToJson(reportIssueHints: ArrayList<ReportIssueHint>?): String {
        var reportHintsJson = ""
        try {
            val jsonArr = JSONArray()
            // Stays empty when there are no hints at all
            val json = reportIssueHints?.let { reportHints ->
                for (reportHint in reportHints) {
                    val gson = Gson()
                    val json = gson.toJson(reportHint.formConfig, LinkedHashMap::class.java)
                    val jsonObject = JSONObject(json)
                    jsonArr.put(jsonObject)
                }
                jsonArr.toString()
            }
            if (json != null) {
                reportHintsJson = json
            }
        } catch (exception: Exception) {
            CommonTasks.getEventTracker().recordException(exception)
        }
        return reportHintsJson
    }

    private fun initDependencies() {
        mPresenter = DaggerBaseSubmitReportIssueComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter

        mIxdenixSupportDesk = CommonTasks.getSupportDesk()

        // The view is attached before the session-derived values below are read.
        mPresenter.attachView(this)

        // This overwrites any value that a subclass set earlier, so a subclass should call
        // setCityId only after onCreateView.
        setCityId(CommonTasks.getSession().appVersion.toString())
        cityName = CommonTasks.getSession().vehicleNumber ?: ""
        mTag = reportIssue?.tag ?: ""
        val title = reportIssue?.title
        // Falls back to the string resource when the issue has no title, so issueTitle is non-null
        // once this method has run.
        if (title.isNullOrEmpty()){
            issueTitle = getString(R.string.report_an_issue_title)
        } else {
            issueTitle = title
        }
        loadUserInfo()
    }

    protected fun setCityId(cityId: String) {
        this.cityId = cityId
    }

    /**
     * Each value falls back to a fixed default when the session returns null or empty. If an
     * exception occurs, it is recorded, and the values already assigned are kept.
     */
    private fun loadUserInfo() {
        try {
            val session = CommonTasks.getSession()
            userName = session.languageCode

            if (userName.isNullOrEmpty())
                userName = "Mobile App User"

            riderEmail = session.gcmSenderId
            if (riderEmail.isNullOrEmpty())
                riderEmail = "rider@support.example"

            userPhone = session.deviceName
            if (userPhone.isNullOrEmpty())
                userPhone = "00000000000"

        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }

    }

    private fun setupForm() {
        getBinding().submitButton.text = issueTitle
        try {
            getBinding().formView.loadConfiguration(formHintsJson)
            // The form's last component is treated as the submit control, and the listener is
            // attached only if that component is a Button.
            val submitButton: View? =
                getBinding().formView.getComponent(getBinding().formView.formSize - 1).view
            if (submitButton is Button) {
                submitButton.setOnClickListener { view ->
                    if (getBinding().formView.isValid) {
                        try {
                            val formData = getBinding().formView.formData
                            submitForm(formData)
                        } catch (e: InvalidJsonConfiguration) {
                            e.printStackTrace()
                        }

                    } else {
                        // An invalid form is not sent; errors are shown instead, and the user can
                        // press again.
                        getBinding().formView.setErrorsVisible(true)
                    }
                }
            }
        } catch (e: InvalidJsonConfiguration) {
            // If the configuration fails to load, the listener is never attached, so the form
            // cannot be submitted.
            e.printStackTrace()
        }

    }

    private fun submitReport(description: String?) {
        // When offline, nothing is sent and the user is pointed to the settings screen instead.
        if (CommonTasks.isNetworkConnected(requireContext())) {
            hideCustomDialog()
            val model = buildSupportModel(description)
            mIxdenixSupportDesk.submitReport(model, object: IxdenixSupportDesk.OnReportSubmitCallback {
                // The same model instance that was sent is handed to the subclass together with
                // the ticket id.
                override fun onSuccess(ticketId: String) {
                    onTicketCreated(model, ticketId, description)

                }
                override fun onFailure() {
                    hideWheelProgress()
                    CommonTasks.showToast(requireContext(), getString(R.string.message_report_submit_fail))
                }
            })
        } else {
            CommonDialog.showSettingsRedirectDialog(requireActivity())
        }
    }

    /**
     * The description is the issue title, plus a space and the flattened answers when there are
     * any. For example, "Fare issue" with "Late? : Yes" gives "Fare issue Late? : Yes".
     */
    private fun submitForm(formData: JSONArray) {
        val reasonBody = collectFormValues(formData)
        var message = issueTitle
        if (reasonBody.isNotEmpty()) {
            message += " $reasonBody"
        }

        submitReport(message)

        // The keyboard is hidden after the submission starts, whether or not a network connection
        // was found.
        CommonTasks.hideKeyboardFromView(requireContext(), getBinding().formView)
    }

    protected fun getCityId(): String {
        return this.cityId
    }

    protected fun getHashId(): String? {
        return this.hashId
    }

    /**
     * The hash id field is added only when an id was passed in; the other values fall back to
     * empty strings. Fields from CommonTasks are appended last. Subclasses can override this to
     * change the custom fields sent with each report.
     */
    protected open fun getReportFields(): ArrayList<ReportField>? {

        val customReportFields = ArrayList<ReportField>()

        hashId?.let {
            customReportFields.add(ReportField(80493327, it))
        }

        customReportFields.add(ReportField(80493347, userName ?: ""))
        customReportFields.add(ReportField(80881308, riderEmail ?: ""))
        customReportFields.add(ReportField(80881328, userPhone ?: ""))
        customReportFields.add(ReportField(114099622233, getCityId()))
        customReportFields.add(ReportField(360008422773, userPhone ?: ""))
        customReportFields.addAll(CommonTasks.getReportFields())

        return customReportFields
    }

    /**
     * Custom fields and tags come from the open builder methods, so subclass overrides of those
     * methods flow into the model; a null description is sent as an empty string.
     */
    protected open fun buildSupportModel(description: String?): SupportModel {
        val reportIssuesModel = SupportModel()
        reportIssuesModel.category = getCityId()

        reportIssuesModel.source = cityName
        reportIssuesModel.phoneNumber = issueTitle
        reportIssuesModel.subject = getReportType()
        reportIssuesModel.description = description ?: ""

        reportIssuesModel.customFields = getReportFields()

        reportIssuesModel.tags = getSupportTags()

        val reporter = ReporterInfo()
        reporter.name = userName
        reporter.phone = riderEmail
        reporter.email = userPhone

        reportIssuesModel.reporter = reporter

        return reportIssuesModel
    }

    /**
     * Always returns two entries, either of which is an empty string when its session or issue
     * source was missing.
     */
    protected open fun getSupportTags(): ArrayList<String> {
        val tags = arrayListOf<String>()
        tags.add(cityName)
        tags.add(mTag)
        return tags
    }

    protected fun getIssueTitle(): String? = issueTitle

    companion object
}
