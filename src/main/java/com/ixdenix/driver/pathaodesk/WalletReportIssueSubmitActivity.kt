/*
 * Submits a wallet issue report passed in as an intent extra, then finishes. The result is
 * RESULT_OK on success, and RESULT_CANCELED when the extra is missing or empty or the API call
 * fails. No other input is read.
 */
package com.ixdenix.driver.pathaodesk

import android.app.Activity
import android.os.Bundle
import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.ReportTicket
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks

class WalletReportIssueSubmitActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val walletIssueData = intent.getStringExtra("wallet-key_report_data")
        // A null or empty extra cancels at once, without any network call.
        if (walletIssueData != null && walletIssueData.isNotEmpty()) {
            submitReportData(walletIssueData)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun submitReportData(walletIssueData: String?) {
        hideCustomDialog()
        // Gson turns a String into a quoted, escaped JSON string literal, so the payload is the
        // extra's text encoded as JSON, not the raw text.
        val json: String = Gson().toJson(walletIssueData)
        val reportTicket = ReportTicket(json)
        CommonTasks.getAppComponent().coreApiHelper().submitReport(
            reportTicket,
            object : ApiCallBack<Unit> {
                // Both callbacks stop the progress indicator and finish, so the caller always
                // receives a result: OK on success and CANCELED on any error.
                override fun onSuccess(response: Unit) {
                    hideWheelProgress()
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onError(error: Throwable) {
                    hideWheelProgress()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        )
    }

    override fun handleNavigateUp() {
        //do nothing
    }
}
