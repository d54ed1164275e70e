package com.ixdenix.sdk.wallet.customer.ui.transferwhitelist

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.wallet.customer.R
import com.ixdenix.sdk.wallet.customer.open
import com.ixdenix.sdk.wallet.customer.send
import com.ixdenix.sdk.wallet.customer.signInToWallet
import com.ixdenix.sdk.wallet.customer.started
import com.ixdenix.sdk.wallet.customer.ui.locktimer.LockTimerDialog
import com.ixdenix.sdk.wallet.customer.ui.permanentlock.PermanentLockDialog
import com.ixdenix.sdk.wallet.customer.ui.setpin.WalletSetPinActivity
import com.ixdenix.sdk.wallet.customer.ui.transactionlist.WalletTransactionListActivity
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Instant

/** Transfers from the receiver list: who sees them how, and what wrong PINs lead to. */
@RunWith(RobolectricTestRunner::class)
class TransferWhiteListActivityTest {
    private lateinit var backend: BackendStub

    @Before fun start() { backend = BackendStub().start() }
    @After fun stop() = backend.stop()

    private fun firstRowTitle(): String {
        val rows = open(WalletTransactionListActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows.childCount > 0 }
        return rows.getChildAt(0).findViewById<TextView>(R.id.tvTransactionTitle).text.toString()
    }

    @Test
    fun aTransferShowsAsSentToItsSenderAndAsReceivedToItsReceiver() {
        val sender = signInToWallet(backend, "01712345678", "2468", 100000)
        val receiver = backend.wallet.addAccount("01812345678", "Rahim", "1357", 0)
        backend.wallet.allow(sender.phone, "Rahim", receiver.phone)
        val transfer = open(TransferWhiteListActivity::class.java)
        send(transfer, "250", "2468")
        waitFor { transfer.isFinishing }
        assertEquals(transfer.getString(R.string.transactionTypeTransferSent), firstRowTitle())

        signInToWallet(backend, receiver.phone, null, 0)
        assertEquals(transfer.getString(R.string.transactionTypeTransferReceived), firstRowTitle())
    }

    @Test
    fun aTransferWithNoReceiverChosenAsksForOne() {
        signInToWallet(backend, "01712345678", "2468", 100000)
        backend.wallet.allow("01712345678", "Rahim", backend.wallet.addAccount("01812345678", "Rahim", "1357", 0).phone)
        val transfer = open(TransferWhiteListActivity::class.java)
        waitFor { transfer.findViewById<Spinner>(R.id.receiver_spinner).adapter != null && transfer.findViewById<TextView>(R.id.balance_text).text.isNotEmpty() }
        transfer.findViewById<EditText>(R.id.amount_input).setText("10")
        tap(transfer.findViewById(R.id.transfer_button))
        assertEquals(transfer.getString(R.string.error_select_receiver), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongPinsLockTheWalletForAWhileThenUntilItsPinIsResetWithACode() {
        val account = signInToWallet(backend, "01712345678", "2468", 100000)
        val receiver = backend.wallet.addAccount("01812345678", "Rahim", "1357", 0)
        backend.wallet.allow(account.phone, "Rahim", receiver.phone)
        val wrong = { transfer: TransferWhiteListActivity, expected: String? ->
            send(transfer, "10", "1111")
            if (expected != null) {
                waitFor { ShadowToast.getTextOfLatestToast() == expected }
                assertEquals(expected, ShadowToast.getTextOfLatestToast())
                ShadowToast.reset()
            }
        }

        val first = open(TransferWhiteListActivity::class.java)
        wrong(first, "PIN is incorrect")
        wrong(first, "PIN is incorrect")
        wrong(first, null)
        waitFor { first.supportFragmentManager.findFragmentByTag(LockTimerDialog.TAG) != null }
        // Even the right PIN is refused until the lock runs out.
        tap((first.supportFragmentManager.findFragmentByTag(LockTimerDialog.TAG) as LockTimerDialog).requireView().findViewById(R.id.g))
        val during = open(TransferWhiteListActivity::class.java)
        send(during, "10", "2468")
        waitFor { during.supportFragmentManager.findFragmentByTag(LockTimerDialog.TAG) != null }
        assertEquals(100000, account.balance)

        account.lockExpiresAt = Instant.now().minusSeconds(1).toString()
        val after = open(TransferWhiteListActivity::class.java)
        wrong(after, "PIN is incorrect")
        wrong(after, "PIN is incorrect")
        wrong(after, null)
        waitFor { after.supportFragmentManager.findFragmentByTag(PermanentLockDialog.TAG) != null }
        val lock = after.supportFragmentManager.findFragmentByTag(PermanentLockDialog.TAG) as PermanentLockDialog
        tap(lock.requireView().findViewById(R.id.recoverPinButton))

        // The code sent to the phone lets the driver set a new PIN, which lifts the lock.
        val verification = open(WalletVerificationActivity::class.java, started(after, WalletVerificationActivity::class.java))
        verification.findViewById<EditText>(R.id.v).setText(backend.wallet.otps[account.phone])
        tap(verification.findViewById(R.id.f))
        val setPin = open(WalletSetPinActivity::class.java, started(verification, WalletSetPinActivity::class.java))
        for (step in 1..2) {
            waitFor { setPin.findViewById<EditText>(R.id.pin_entry) != null && setPin.findViewById<EditText>(R.id.pin_entry).text.isEmpty() }
            setPin.findViewById<EditText>(R.id.pin_entry).setText("9753")
            tap(setPin.findViewById(R.id.btn_pin_next))
        }
        waitFor { setPin.isFinishing }
        assertEquals("9753", account.pin)
        assertFalse(account.locked)
    }
}
