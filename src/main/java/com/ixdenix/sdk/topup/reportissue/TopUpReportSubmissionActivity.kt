/*
 * Lets the user report a problem with a top-up and files it as a support ticket. onCreate reads
 * the issue and its info from the intent and turns the issue's hints into a JSON form config. The
 * form view loads that config, and its last component acts as the submit button. On submit, the
 * validated form values are joined with the issue description and title into one comment and sent
 * through the repository with data fields, a subject and tags. The returned ticket id goes into a
 * second repository call, after which a dialog offers either history details or the host's screen.
 * issueInfo, hintsJson, progressDialog and compositeDisposable are shared across these steps, and
 * the disposables are cleared in onDestroy.
 */
package com.ixdenix.sdk.topup.reportissue

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.ixdenix.lib.uikit.dialog.SimpleDialog
import com.ixdenix.pathaoformbuilder.exceptions.InvalidJsonConfiguration
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpActivityReportSubmissionBinding
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.api.ApiException
import com.ixdenix.sdk.topup.data.model.api.RequestError
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.history.TopUpHistoryDetailsActivity
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportComment
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportCreateRequest
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportDataFields
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportHint
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportIssue
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportIssueInfo
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportSubmission
import com.ixdenix.sdk.topup.reportissue.model.TopUpUserReportData
import com.ixdenix.sdk.topup.utils.applySingleSchedulers
import com.ixdenix.sdk.topup.utils.applyEnterTransition
import com.ixdenix.sdk.topup.utils.applyExitTransition
import com.ixdenix.sdk.topup.utils.hideKeyboard
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import com.ixdenix.sdk.topup.utils.showGenericError
import com.ixdenix.sdk.topup.utils.showRequestError
import com.ixdenix.sdk.topup.utils.showSnackbar
import com.ixdenix.sdk.topup.view.base.TopUpBaseActivity
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

internal class TopUpReportSubmissionActivity: TopUpBaseActivity() {
    companion object {
        /**
         * Either argument may be null; the "issue" and "info" keys must match the ones onCreate
         * reads back.
         */
        fun createIntent(activity: Activity, issue: TopUpReportIssue?, info: TopUpReportIssueInfo?): Intent {
            val intent = Intent(activity, TopUpReportSubmissionActivity::class.java)
            intent.putExtra("issue", issue)
            intent.putExtra("info", info)
            return intent
        }
    }

    private lateinit var topUpRepository: TopUpRepository
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * starts; any result, whatever its code, leads to onResultReturned and then history details.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onResultReturned(result) }
    /**
     * Created in onCreate, so the show and dismiss helpers check for null before touching it.
     */
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: TopUpActivityReportSubmissionBinding
    private var issueInfo: TopUpReportIssueInfo? = null
    /**
     * JSON array text holding each hint's form config, built once in onCreate. Both the form view
     * and buildFormComment read it, and the latter pairs its entries with the form data by index.
     */
    private var hintsJson: String? = null
    /**
     * Read once when the activity object is built; any of its fields may be null, which
     * buildDataFields and buildTags cover with fallbacks.
     */
    private val user = IxdenixTopUpSdk.getInstance().getUser()

    private fun showTitle() {
        binding.titleText.text = getIssueTitle()
    }

    /**
     * An invalid form only shows its errors. If getFormData throws InvalidJsonConfiguration, the
     * trace is printed and nothing is submitted or shown to the user.
     */
    private fun onSubmitClick(view: View) {
        if (!binding.formView.isValid) {
            binding.formView.setErrorsVisible(true)
            return
        }
        try {
            submitForm(binding.formView.getFormData())
        } catch (e: InvalidJsonConfiguration) {
            e.printStackTrace()
        }
    }

    /**
     * The progress texts are set before showing. The dialog stays up across both network calls and
     * is dismissed by sendIssueTracked or by a failed submit.
     */
    private fun startSubmission(message: String) {
        progressDialog?.setTitle(R.string.d0)
        progressDialog?.setMessage(resources.getString(R.string.c0))
        showProgress()
        submitReportThroughApi(message)
    }

    private fun sendIssueTracked(ticketId: Long) {
        // Runs only after the report returns a ticket. topUpId falls back to -1 when the info is
        // missing, and the ticket id is sent as a string.
        val disposable = topUpRepository.getTopUpStatus(issueInfo?.topUpId ?: -1, ticketId.toString())
            .applySingleSchedulers()
            .subscribe { _: Unit?, throwable: Throwable? ->
                dismissProgress()
                // Unauthorized errors go to notifyUnauthorized and missing network to a generic
                // message. Other errors have their ApiException message parsed as a RequestError
                // JSON for display and are also passed to the SDK's handleError.
                if (throwable != null) {
                    if (throwable is UnauthorizedException) {
                        notifyUnauthorized()
                    } else if (throwable is UnknownHostException) {
                        showGenericError(binding.rootLayout)
                    } else {
                        val apiException = throwable as? ApiException
                        val errorMessage = apiException?.error?.message
                        val requestError = Gson().fromJson(errorMessage, RequestError::class.java)
                        showRequestError(binding.rootLayout, requestError)
                        IxdenixTopUpSdk.getInstance().handleError(throwable)
                    }
                } else {
                    // The success dialog appears only when both the report and this follow-up call
                    // succeed.
                    showSubmittedDialog()
                }
            }
        compositeDisposable.add(disposable)
    }

    private fun showProgress() {
        // Shows the dialog only when it is not already showing, so repeated calls do not stack it.
        if (progressDialog != null && !progressDialog?.isShowing!!) {
            progressDialog?.show()
        }
    }

    private fun showSubmittedDialog() {
        // The dialog can't be cancelled, so the user must pick a button, and both buttons log the
        // reported event first. Secondary opens history details directly; primary launches the
        // host screen, whose return also ends in history details.
        SimpleDialog.Builder(getString(R.string.Y), getString(R.string.X))
            .setSecondaryButtonText(getString(R.string.N))
            .setPrimaryButtonText(getString(R.string.t))
            .setCancelable(false)
            .setCallback(object : SimpleDialog.Callback {
                override fun onSecondaryClick() {
                    logIssueReportedEvent()
                    openHistoryDetails()
                }

                override fun onDismissed() {

                }

                override fun onPrimaryClick() {
                    logIssueReportedEvent()
                    launchResultScreen()
                }
            })
            .build()
            .show(supportFragmentManager, "ReportSubmitted")
        // Dispatched as soon as the dialog is shown, not when a button is clicked.
        IxdenixTopUpSdk.getInstance().dispatchEvent("Submit Issue Tapped")
    }

    private fun submitForm(formArray: JSONArray?) {
        val formEntry = buildFormComment(formArray)
        var originEventDetails = issueInfo?.issueDescription
        // When the description is null or blank, the title stands alone; otherwise the two are
        // joined as "description, title".
        originEventDetails = if (originEventDetails.isNullOrBlank()) {
            getIssueTitle()
        } else {
            "$originEventDetails, ${getIssueTitle()}"
        }
        // For example, "Failed" and "Recharge" with form "Amount : 50" send
        // "Failed, Recharge, Amount : 50".
        if (formEntry.isNotBlank()) {
            originEventDetails = "$originEventDetails, $formEntry"
        }
        val message = if (TextUtils.isEmpty(originEventDetails)) getIssueTitle() else originEventDetails
        startSubmission(message)
        hideKeyboard(this)
    }

    /**
     * The request is turned into a JSON string with Gson and wrapped in TopUpUserReportData. On
     * success the progress dialog stays open for sendIssueTracked; on failure it is dismissed and
     * a snackbar is shown.
     */
    private fun submitReportThroughApi(message: String) {
        val createRequest = createReportRequest(message)
        val gson = Gson()
        val toJson = gson.toJson(createRequest)
        val disposable = topUpRepository.submitReport(TopUpUserReportData(toJson))
            .applySingleSchedulers()
            .subscribe { submission: TopUpReportSubmission, throwable: Throwable? ->
                if (throwable == null)
                    sendIssueTracked(submission.ticket.id)
                else {
                    dismissProgress()
                    showSnackbar(binding.rootLayout, getString(R.string.t0))
                }
            }
        compositeDisposable.add(disposable)
    }

    private fun openHistoryDetails() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing history details instance forward and finishes
        // the activities above it, including this one. The "top_up_id" extra is null when the info
        // is missing.
        val intent = Intent(this@TopUpReportSubmissionActivity, TopUpHistoryDetailsActivity::class.java)
        intent.putExtra("top_up_id", issueInfo?.topUpId)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        this@TopUpReportSubmissionActivity.applyExitTransition()
    }

    private fun createReportRequest(message: String): TopUpReportCreateRequest {
        val comment = TopUpReportComment(message, true)
        val dataFields = buildDataFields()
        // Joins a fixed prefix, the top-up id and the localized title. For example, id 42 and
        // title "Recharge" end in "ID 42:Recharge". A missing info makes both parts the text
        // "null".
        val subject = "ACME_TOP_UP: ID " + issueInfo?.topUpId + ":" + issueInfo?.getLocalizedTitle(Locale.getDefault().language)
        val tags = buildTags()
        return TopUpReportCreateRequest(comment, dataFields, subject, tags)
    }

    // Custom field values attached to the report, keyed by field id
    private fun buildDataFields(): ArrayList<TopUpReportDataFields> {
        // Missing user data falls back to "Mobile App User" for the name, "NA" for the phone and
        // "" for the city. Email and top-up id may be sent as null. The phone value is added under
        // two ids.
        val dataFields = ArrayList<TopUpReportDataFields>()
        dataFields.add(TopUpReportDataFields(360029909533L, issueInfo?.topUpId?.toString()))
        dataFields.add(TopUpReportDataFields(80493347L, user?.name ?: "Mobile App User"))
        dataFields.add(TopUpReportDataFields(80881308L, user?.email))
        dataFields.add(TopUpReportDataFields(80881328L, user?.phoneNumber ?: "NA"))
        dataFields.add(TopUpReportDataFields(114099622233L, user?.cityId ?: ""))
        val phoneNumber = user?.phoneNumber ?: "NA"
        dataFields.add(TopUpReportDataFields(360008502014L, phoneNumber))
        return dataFields
    }

    /**
     * Form entry i is paired with hint entry i. Entries with an unlisted form_type or a blank
     * form_value are skipped, and the rest become "label : value" pairs joined by ", ". For
     * example, input_field hint "Amount" with 50 and radio_group title "Operator" with "X" give
     * "Amount : 50, Operator : X".
     */
    private fun buildFormComment(formArray: JSONArray?): String {
        var formComment = ""
        // A null form yields an empty string, so submitForm appends nothing.
        if (formArray == null) return formComment
        try {
            // Any exception in the loop, from parsing the hints or a missing key or index, ends
            // it, and whatever was built so far is returned.
            val hintsArray = JSONArray(hintsJson)
            val size = formArray.length()
            for (i in 0 until size) {
                val hintJsonObject = formArray.getJSONObject(i)
                val hintTitleJsonObject = hintsArray.getJSONObject(i)
                val formType = hintJsonObject.getString("form_type")
                // Input and picker fields are labelled by their hint, choice groups by their title
                val isHintUsed = when (formType) {
                    "time_picker" -> true
                    "radio_group" -> false
                    "checkbox_group" -> false
                    "input_field" -> true
                    "date_picker" -> true
                    else -> continue
                }
                var formValue = hintJsonObject.getString("form_value")
                if (formValue == null || formValue.isBlank()) continue
                val formLabel = when (isHintUsed) {
                    true -> hintTitleJsonObject.getString("hints")
                    else -> hintTitleJsonObject.getString("title")
                }
                // The first pair gets no leading separator.
                if(formComment.isNullOrBlank()){
                    formComment = "$formLabel : $formValue"
                }
                else {
                    formComment = "$formComment, $formLabel : $formValue"
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return formComment
    }

    private fun hintsToJson(hints: List<TopUpReportHint>): String {
        try {
            val hintsArray = JSONArray()
            for (hint in hints) {
                // Each form config is serialized through Gson as a map and then reparsed into a
                // JSONObject. Any failure is reported to the SDK and ends in an empty string.
                val formHintJson = Gson().toJson(hint.formConfig, LinkedHashMap::class.java)
                val hintsJsonObject = JSONObject(formHintJson)
                hintsArray.put(hintsJsonObject)
            }
            return hintsArray.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            IxdenixTopUpSdk.getInstance().handleError(ex)
        }
        return ""
    }

    private fun getIssueTitle(): String {
        // Uses the device's default language; falls back to a string resource when there is no
        // issue info.
        return issueInfo?.getLocalizedTitle(Locale.getDefault().language) ?: getString(R.string.n0)
    }

    private fun buildTags(): ArrayList<String> {
        // Tags are, in order: city name or "", the fixed "top_up", user type or "NA", and the
        // issue tag or "".
        val tags = ArrayList<String>()
        tags.add(user?.cityName ?: "")
        tags.add("top_up")
        tags.add(user?.type ?: "NA")
        tags.add(issueInfo?.tag ?: "")
        return tags
    }

    private fun dismissProgress() {
        if (progressDialog != null && progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
        }
    }

    private fun onResultReturned(result: ActivityResult) {
        // The result's code and data are ignored; every return from the host screen opens history
        // details.
        openHistoryDetails()
    }

    private fun logIssueReportedEvent() {
        // The order id becomes "null" when the info is missing, and the current date uses
        // Date.toString. Failures are reported to the SDK instead of being thrown.
        try {
            val cal = Calendar.getInstance()
            val currentDate = cal.time

            val eventBundle = Bundle()
            eventBundle.putString("servicetype", "Top-Up")
            eventBundle.putString("Order ID", issueInfo?.topUpId.toString())
            eventBundle.putString("History Date", issueInfo?.historyTime)
            eventBundle.putString("Current Date", currentDate.toString())
            IxdenixTopUpSdk.getInstance().dispatchEvent("Issue Reported", eventBundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
            IxdenixTopUpSdk.getInstance().handleError(ex)
        }
    }

    private fun launchResultScreen() {
        // If no host activity class is set, nothing happens after the event is logged. Launch
        // failures go to handleError.
        IxdenixTopUpSdk.getInstance().getHostActivityClass()?.let {
            try {
                resultLauncher.launch(Intent(this@TopUpReportSubmissionActivity, it))
                this@TopUpReportSubmissionActivity.applyEnterTransition()
            } catch (ex: Exception) {
                IxdenixTopUpSdk.getInstance().handleError(ex)
            }
        }
    }

    private fun setupSubmitButton() {
        // The configuration must be loaded before components are looked up. getFormSize() - 1 is
        // the last index, and if that component is not a Button, no click handler is attached.
        try {
            binding.formView.loadConfiguration(hintsJson)
            // The last form component is the submit button
            val submitButtonComponent = binding.formView.getComponent(binding.formView.getFormSize() - 1)
            (submitButtonComponent?.view as? Button)?.setOnClickListener(View.OnClickListener() { onSubmitClick(it) })
        } catch (ex: InvalidJsonConfiguration) {
            ex.printStackTrace()
        }
    }

    /**
     * The binding must exist before anything touches views, and the repository and disposable
     * before any request. hintsJson must be set before setupSubmitButton loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopUpActivityReportSubmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        compositeDisposable = CompositeDisposable()
        topUpRepository = IxdenixTopUpSdk.getInstance().getRepository()
        val issue: TopUpReportIssue?
        issue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("issue",TopUpReportIssue::class.java)
        } else {
            intent.getSerializableExtra("issue") as? TopUpReportIssue
        }

        issueInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("info",TopUpReportIssueInfo::class.java)
        } else {
            intent.getSerializableExtra("info") as? TopUpReportIssueInfo
        }

        // Without an issue, hintsJson stays null, so the form gets a null config and form labels
        // cannot be built.
        if (issue != null) {
            hintsJson = hintsToJson(issue.hints ?: listOf())
        }
        progressDialog = ProgressDialog(this)
        // The dialog cannot be cancelled, so the user cannot dismiss it while a request is
        // running.
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        setupActionBar(binding.toolbar, getString(R.string.n0))
        showTitle()
        setupSubmitButton()
    }

    override fun onDestroy() {
        // Dismissing first keeps the dialog from outliving its window, and disposing stops pending
        // callbacks from touching views after destruction.
        dismissProgress()
        compositeDisposable.dispose()
        super.onDestroy()
    }

}
