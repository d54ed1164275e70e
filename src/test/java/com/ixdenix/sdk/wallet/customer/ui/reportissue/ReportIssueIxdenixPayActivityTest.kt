package com.ixdenix.sdk.wallet.customer.ui.reportissue

import android.content.Intent
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ixdenix.driver.pathaodesk.WalletReportIssueSubmitActivity
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.wallet.customer.R
import com.ixdenix.sdk.wallet.customer.model.db.Transaction
import com.ixdenix.sdk.wallet.customer.open
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import com.ixdenix.sdk.wallet.customer.signInToWallet
import com.ixdenix.sdk.wallet.customer.started
import com.ixdenix.sdk.wallet.customer.ui.help.generalissues.WalletGeneralIssuesActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Wallet reports: each asks its details in a dialog and hands the report to the app's support desk. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueIxdenixPayActivityTest {
    private lateinit var backend: BackendStub

    @Before fun start() {
        backend = BackendStub().start()
        signInToWallet(backend, "01712345678", "2468", 0)
        TokenStore.getInstance().setUserType("DRIVER")
    }

    @After fun stop() = backend.stop()

    private fun submit() = tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1))

    @Test
    fun aTransferOrWithdrawalProblemAsksTwoNumbersAndReportsThem() {
        val transaction = Gson().fromJson("{\"id\":\"t1\",\"type\":\"transfer\",\"amount\":25000,\"note\":\"fuel\"}", Transaction::class.java)
        val report = open(ReportIssueIxdenixPayActivity::class.java, Intent().putExtra("transaction", transaction))
        tap(report.findViewById(R.id.transferWithdrawalText))
        waitFor { dialogView(R.id.secondInputLayout) != null }
        (dialogView(R.id.firstInputLayout) as TextInputLayout).editText!!.setText("250")
        (dialogView(R.id.secondInputLayout) as TextInputLayout).editText!!.setText("12")
        submit()
        val data = started(report, WalletReportIssueSubmitActivity::class.java).getStringExtra("wallet-key_report_data")!!
        assertTrue(data, data.contains("t1") && data.contains("250") && data.contains("01712345678"))
    }

    @Test
    fun aGeneralIssueIsReportedFromHelp() {
        val issues = open(WalletGeneralIssuesActivity::class.java)
        tap(issues.findViewById(R.id.wrong_amount))
        waitFor { dialogView(R.id.dialog_input_layout) != null }
        (dialogView(R.id.dialog_input_layout) as TextInputLayout).editText!!.setText("My fare was 120, I got 100")
        submit()
        val data = started(issues, WalletReportIssueSubmitActivity::class.java).getStringExtra("wallet-key_report_data")!!
        assertTrue(data, data.contains("I got 100") && data.contains("01712345678"))
    }
}
