/*
 * Shows one level of subscription report categories and walks the user down to a submission
 * screen. createIntent loads a list from a file chosen by locale and bundles report info built for
 * the trip id. Each tap opens either a deeper copy of this activity for a nested list or the
 * submission activity. Every child is launched through one result launcher. RESULT_OK from any
 * child finishes this screen with RESULT_OK too, so a successful submission closes the whole chain
 * back to the first caller.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.ixdenix.driver.ui.core.reportissue.view.BaseReportIssueActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ReportIssueUtils

class SubscriptionReportIssueActivity : BaseReportIssueActivity() {

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResult(it)
    }

    companion object {
        fun createIntent(activity: Activity?, tripId: String?): Intent {
            // Only the "bn" locale selects the alternate file; every other locale uses the file
            // ending in _en.
            val fileName = if (CommonTasks.getLocale() == "bn") "subscription_report_issue_bn.json" else "subscription_report_issue_en.json"
            return Intent(activity, SubscriptionReportIssueActivity::class.java)
                .putExtra("data", ReportIssueUtils.getReportIssueList(activity, fileName))
                .putExtra("data2", activity?.let { ReportIssueUtils.createReportIssueInfo(it, tripId) })
        }

        private fun handleResult(activity: SubscriptionReportIssueActivity, result: ActivityResult) {
            // Any result code other than RESULT_OK, such as a cancelled child, leaves this screen
            // open.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    activity.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onIssueClicked(position: Int) {
        selectedModel = issueList?.get(position)

        // A missing type, or any type other than "list", is treated as a leaf issue that goes
        // straight to submission.
        if (TextUtils.isEmpty(selectedModel!!.type) || selectedModel!!.type != "list") {
            issueInfo!!.title = selectedModel!!.title
            issueInfo!!.category = selectedModel!!.titleBn
            issueInfo!!.kind = selectedModel!!.titleNe
            issueInfo!!.tag = selectedModel!!.tag

            val nextIntent = Intent(this, SubscriptionReportSubmissionActivity::class.java)
                .putExtra("data", selectedModel)
                .putExtra("data2", issueInfo)
            resultLauncher.launch(nextIntent)
        } else {
            issueInfo!!.title = selectedModel!!.title
            // Nested lists reuse this activity with the child issues as its data, copying only the
            // chosen title into issueInfo.
            val nextIntent = Intent(this, SubscriptionReportIssueActivity::class.java)
                .putExtra("data", selectedModel!!.issues)
                .putExtra("data2", issueInfo)
            resultLauncher.launch(nextIntent)
        }
    }

    private fun onResult(result: ActivityResult) {
        handleResult(this, result)
    }
}
