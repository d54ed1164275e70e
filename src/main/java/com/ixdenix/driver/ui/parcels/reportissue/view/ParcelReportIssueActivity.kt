/*
 * Shows six issue categories, and a tap stamps the shared report model with a fixed issue-type
 * code and that row's label as the reason, then opens the details screen with the model. The model
 * arrives as a Serializable extra written by createIntent and is read in onCreate before listeners
 * are bound, because the support row's visibility depends on its supportAvailable flag. The
 * details screen is started through an activity-result launcher. When it returns RESULT_OK, this
 * screen passes that code to its own caller and closes, so a successful report closes both
 * screens.
 */
package com.ixdenix.driver.ui.parcels.reportissue.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityParcelReportIssueBinding
import com.ixdenix.driver.databinding.ContentParcelReportIssueBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.parcels.reportissue.model.ParcelReportIssueModel
import com.ixdenix.driver.ui.parcels.reportissuedetails.view.ParcelReportIssueDetailsActivity
import com.ixdenix.driver.utility.getSerializableExtraCompat

class ParcelReportIssueActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityParcelReportIssueBinding
    private lateinit var bindingContent: ContentParcelReportIssueBinding

    /**
     * Null until loadIntentModel runs; onClick uses safe calls, so taps do nothing while this is
     * null.
     */
    private var reportIssue: ParcelReportIssueModel? = null

    /**
     * Registered as a property initializer because the result API must be registered before the
     * activity reaches STARTED. Only RESULT_OK closes this screen; any other result, such as
     * backing out of the details screen, leaves the category list open.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(result.resultCode)
                finish()
            }
        }


    companion object {
        /**
         * The same key is used to write the extra in createIntent and to read it in
         * loadIntentModel, so the two must stay in step.
         */
        private const val REPORT_KEY = "report_issue_key"


        /**
         * Callers must use this to open the screen, since loadIntentModel expects the model under
         * REPORT_KEY.
         */
        fun createIntent(activity: Activity, reportIssueModel: ParcelReportIssueModel): Intent {
            val intent = Intent(activity, ParcelReportIssueActivity::class.java).apply {
                putExtra(REPORT_KEY, reportIssueModel)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParcelReportIssueBinding.inflate(layoutInflater)
        bindingContent = binding.contentBinding
        setContentView(binding.root)
        setupToolbarTitleRes(binding.toolbar, R.string.report_an_issue)
        // The model must be loaded first, the listeners depend on its support flag
        loadIntentModel()
        bindClickListeners()
    }

    /**
     * Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
     */
    override fun handleNavigateUp() {
        finish()
    }

    /**
     * Every branch changes the same model object in place. For example, tapping the third row sets
     * issueType to "fare_issue" and reason to textViewThird's text, overwriting whatever an
     * earlier tap set.
     */
    override fun onClick(view: View) {
        // Matches the clicked view by equality against the binding's views; a click from any view
        // not listed here falls through and does nothing.
        when (view) {

            bindingContent.relativeLayoutFirst -> {
                reportIssue?.apply {
                    issueType = "accident_issue"
                    // The reason is taken from the row's displayed label, so it changes whenever
                    // the layout text or translation changes.
                    reason = bindingContent.textViewFirst.text.toString()
                    val intent =
                        ParcelReportIssueDetailsActivity.createIntent(
                            this@ParcelReportIssueActivity,
                            this
                        )
                    // Launching through resultLauncher routes the details screen's result back to
                    // the callback above.
                    resultLauncher.launch(intent)
                }
            }

            bindingContent.relativeLayoutSecond -> {
                reportIssue?.apply {
                    issueType = "ixdenix_pay_issue"
                    reason = bindingContent.textViewSecond.text.toString()
                    val intent =
                        ParcelReportIssueDetailsActivity.createIntent(
                            this@ParcelReportIssueActivity,
                            this
                        )
                    resultLauncher.launch(intent)
                }
            }

            bindingContent.relativeLayoutThird -> {
                reportIssue?.apply {
                    issueType = "fare_issue"
                    reason = bindingContent.textViewThird.text.toString()
                    val intent =
                        ParcelReportIssueDetailsActivity.createIntent(
                            this@ParcelReportIssueActivity,
                            this
                        )
                    resultLauncher.launch(intent)
                }
            }

            bindingContent.relativeLayoutFourth -> {
                reportIssue?.apply {
                    issueType = "sender_receiver_issue"
                    reason = bindingContent.textViewFourth.text.toString()
                    val intent =
                        ParcelReportIssueDetailsActivity.createIntent(
                            this@ParcelReportIssueActivity,
                            this
                        )
                    resultLauncher.launch(intent)
                }
            }

            bindingContent.relativeLayoutFifth -> {
                reportIssue?.apply {
                    issueType = "found_item_issue"
                    reason = bindingContent.textViewFifth.text.toString()
                    val intent =
                        ParcelReportIssueDetailsActivity.createIntent(
                            this@ParcelReportIssueActivity,
                            this
                        )
                    resultLauncher.launch(intent)
                }
            }

            bindingContent.relativeLayoutSixth -> {
                reportIssue?.apply {
                    issueType = "parcel_req_issue"
                    reason = bindingContent.textViewSixth.text.toString()
                    val intent =
                        ParcelReportIssueDetailsActivity.createIntent(
                            this@ParcelReportIssueActivity,
                            this
                        )
                    resultLauncher.launch(intent)
                }
            }
        }
    }


    private fun loadIntentModel() {
        // The non-null cast throws if the helper returns null, so a missing extra makes onCreate
        // fail instead of leaving reportIssue null.
        reportIssue =
            getSerializableExtraCompat(intent, REPORT_KEY, ParcelReportIssueModel::class.java) as ParcelReportIssueModel
    }

    /**
     * Must run after loadIntentModel, because the support-row branch reads reportIssue.
     */
    private fun bindClickListeners() {
        bindingContent.relativeLayoutFirst.setOnClickListener(this)
        bindingContent.relativeLayoutSecond.setOnClickListener(this)
        bindingContent.relativeLayoutThird.setOnClickListener(this)
        bindingContent.relativeLayoutFourth.setOnClickListener(this)
        bindingContent.relativeLayoutFifth.setOnClickListener(this)
        bindingContent.relativeLayoutSixth.setOnClickListener(this)
        // Comparing with true treats a null flag the same as false, which hides the support row.
        if (reportIssue?.supportAvailable == true) {
            bindingContent.linearLayoutSecond.visibility = View.VISIBLE
            bindingContent.linearLayoutSecond.setOnClickListener(this)
        } else {
            bindingContent.linearLayoutSecond.visibility = View.GONE
        }

    }
}
