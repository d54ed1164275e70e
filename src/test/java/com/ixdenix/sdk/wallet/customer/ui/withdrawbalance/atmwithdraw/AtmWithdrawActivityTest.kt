package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.wallet.customer.R
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod
import com.ixdenix.sdk.wallet.customer.confirmWithdrawal
import com.ixdenix.sdk.wallet.customer.open
import com.ixdenix.sdk.wallet.customer.signInToWallet
import com.ixdenix.sdk.wallet.customer.started
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.view.AtmWithdrawActivity
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdrawsteps.view.AtmWithdrawStepsActivity
import com.ixdenix.sdk.wallet.customer.util.TextUtil
import com.ixdenix.sdk.wallet.customer.util.ViewUtil
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.TimeZone

/** Cash from an ATM: an amount, its charge, the code sent to the phone, then the ATM code to confirm. */
@RunWith(RobolectricTestRunner::class)
class AtmWithdrawActivityTest {
    private lateinit var backend: BackendStub

    @Before fun start() { backend = BackendStub().start() }
    @After fun stop() = backend.stop()

    @Test
    fun anAtmWithdrawalGivesACodeThatTheDriverConfirmsOnceItsWaitIsOver() {
        val account = signInToWallet(backend, "01712345678", "2468", 100000)
        val atm = Gson().fromJson("{\"channel\":\"atm\",\"name\":\"ATM\",\"type\":\"atm\",\"min_amount\":50000,\"max_amount\":2000000}", WithdrawMethod::class.java)
        val screen = open(AtmWithdrawActivity::class.java, Intent().putExtra("methodModel", atm))
        waitFor { screen.findViewById<TextView>(R.id.balance_text).text.isNotEmpty() }
        tap(screen.findViewById(R.id.withdraw_button))
        confirmWithdrawal(backend)
        val stepsIntent = started(screen, AtmWithdrawStepsActivity::class.java)
        val withdrawal = account.withdrawals[0]
        assertEquals(100000 - 50925, account.balance)

        // While the code's time runs, the driver can't confirm; once it is over, "I got the cash" confirms it.
        withdrawal.addProperty("created_at", Instant.now().minusSeconds(3600).toString())
        val steps = open(AtmWithdrawStepsActivity::class.java, stepsIntent)
        waitFor { steps.findViewById<TextView>(R.id.tv_amount).text.isNotEmpty() }
        assertEquals(ViewUtil.formatCardNumber(withdrawal.get("qr_code").asString), steps.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertTrue(steps.findViewById<TextView>(R.id.btn_retry).isEnabled)
        tap(steps.findViewById(R.id.btn_retry))
        waitFor { withdrawal.get("status").asString == "success" }
        assertEquals("success", withdrawal.get("status").asString)
    }

    @Test
    fun theWaitCountsDownInMinutesAndSecondsWhateverTheDevicesTimeZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"))
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            assertEquals(context.getString(R.string.withdraw_countdown_format, "01:05"),
                TextUtil.formatCountdown(context, R.string.withdraw_countdown_format, 65000))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
