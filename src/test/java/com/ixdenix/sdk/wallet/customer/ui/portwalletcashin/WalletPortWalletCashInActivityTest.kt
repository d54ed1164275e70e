package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.google.gson.JsonObject
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.wallet.customer.R
import com.ixdenix.sdk.wallet.customer.open
import com.ixdenix.sdk.wallet.customer.signInToWallet
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invoice the pay tab issues for a due, paid from the wallet. */
@RunWith(RobolectricTestRunner::class)
class WalletPortWalletCashInActivityTest {
    private lateinit var backend: BackendStub

    @Before fun start() { backend = BackendStub().start() }
    @After fun stop() = backend.stop()

    @Test
    fun aDueInvoiceIsPaidFromTheBalanceWithThePin() {
        val account = signInToWallet(backend, "01712345678", "2468", 100000)
        val driver = backend.drivers[account.phone]!!
        backend.pay.setDue(driver, 250.0, 50.0, 0.0)
        backend.pay.invoices["inv-1"] = JsonObject().apply {
            addProperty("invoice_id", "inv-1")
            addProperty("amount", 20000)
            addProperty("driver_id", driver.id)
        }

        val cashIn = open(WalletPortWalletCashInActivity::class.java, Intent().putExtra("invoice_id", "inv-1"))
        waitFor { dialogView(R.id.pin_entry) != null }
        (dialogView(R.id.pin_entry) as EditText).setText("2468")
        tap(dialogView(R.id.positive_button)!!)
        waitFor { cashIn.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(cashIn).resultCode)
        assertEquals(80000, account.balance)
        assertEquals(50.0, backend.pay.dues[driver.id]!!.get("amount").asDouble, 0.001)
    }
}
