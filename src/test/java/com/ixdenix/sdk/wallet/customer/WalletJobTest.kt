package com.ixdenix.sdk.wallet.customer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.ixdenix.driver.pathaodesk.WalletReportIssueSubmitActivity
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.pathaodesk.view.IxdenixDeskWebActivity
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.wallet.customer.model.db.PayFeature
import com.ixdenix.sdk.wallet.customer.model.db.PayUser
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import com.ixdenix.sdk.wallet.customer.ui.help.WalletHelpActivity
import com.ixdenix.sdk.wallet.customer.ui.help.generalissues.WalletGeneralIssuesActivity
import com.ixdenix.sdk.wallet.customer.ui.home.WalletHomeActivity
import com.ixdenix.sdk.wallet.customer.ui.landing.WalletLandingActivity
import com.ixdenix.sdk.wallet.customer.ui.locktimer.LockTimerDialog
import com.ixdenix.sdk.wallet.customer.ui.registration.WalletRegistrationActivity
import com.ixdenix.sdk.wallet.customer.ui.transactiondetail.WalletTransactionDetailActivity
import com.ixdenix.sdk.wallet.customer.ui.transactionlist.WalletTransactionListActivity
import com.ixdenix.sdk.wallet.customer.ui.transferwhitelist.TransferWhiteListActivity
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.historydetails.WithdrawHistoryDetailsActivity
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view.WithdrawHomeActivity
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.view.WithdrawalRequestActivity
import com.ixdenix.sdk.wallet.customer.util.TextUtil
import com.ixdenix.stub.backend.BackendStub
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList

/** The wallet as a new driver meets it, from the app's home screen (its help and reports too) to a wrong PIN too many. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    private lateinit var backend: BackendStub

    @Before fun start() { backend = BackendStub().start() }
    @After fun stop() = backend.stop()

    /** The feature row of the wallet home with this title, scrolled to as a driver would. */
    private fun row(home: WalletHomeActivity, title: Int): android.view.View {
        val list = home.findViewById<RecyclerView>(R.id.featureRecyclerView)
        val shown = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title).text == home.getString(title) } }
        for (position in 0 until list.adapter!!.itemCount) {
            if (shown() != null) break
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shown()!!
    }

    @Test
    fun aNewDriverSignsUpFromHomeSendsMoneyWithdrawsAndWrongPinsLockTheWallet() {
        backend.addDriver(PHONE, PASSWORD).settings.apply {
            addProperty("name", "Karim")
            addProperty("wallet_active", true)
        }
        val receiver = backend.wallet.addAccount("01812345678", "Rahim", "1357", 0)
        backend.wallet.allow(PHONE, "Rahim", receiver.phone)

        // Home logs the driver in to the wallet; the wallet knows no such driver, so its landing opens.
        // Picasso's provider, which Android starts with the app (the withdraw methods show their logos).
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        val home = openHome(backend)
        val landingIntent = started(home, WalletLandingActivity::class.java)
        val landing = open(WalletLandingActivity::class.java, landingIntent)
        tap(landing.findViewById(R.id.c))

        // The code sent to a phone with no wallet leads to sign-up, where the driver sets a PIN.
        val verification = open(WalletVerificationActivity::class.java, started(landing, WalletVerificationActivity::class.java))
        verification.findViewById<EditText>(R.id.v).setText(backend.wallet.otps[PHONE])
        tap(verification.findViewById(R.id.f))
        val registration = open(WalletRegistrationActivity::class.java, started(verification, WalletRegistrationActivity::class.java))
        registration.findViewById<EditText>(R.id.pin_input).setText("2468")
        tap(registration.findViewById(R.id.submit_button))
        val walletHomeIntent = started(registration, WalletHomeActivity::class.java)
        val account = backend.wallet.accounts[PHONE]!!
        assertEquals("2468", account.pin)

        // The driver's earnings come in; home shows the balance and the whole menu.
        account.balance = 100000
        val walletHome = open(WalletHomeActivity::class.java, walletHomeIntent)
        val features = walletHome.findViewById<RecyclerView>(R.id.featureRecyclerView)
        waitFor { features.adapter!!.itemCount == 5 }
        assertEquals(5, features.adapter!!.itemCount)
        assertEquals("৳" + TextUtil.formatAmount(1000.0), walletHome.findViewById<TextView>(R.id.balanceText).text.toString())

        // 250 to a receiver on the driver's list, confirmed with the PIN (no menu row leads to the
        // transfer: home's own handler for a transfer feature opens it).
        walletHome.onFeatureClick(PayFeature("", "", 0, PayFeature.Type.TRANSFER, true))
        val transferIntent = started(walletHome, TransferWhiteListActivity::class.java)
        val transfer = open(TransferWhiteListActivity::class.java, transferIntent)
        send(transfer, "250", "2468")
        waitFor { transfer.isFinishing }
        assertEquals(75000, account.balance)
        assertEquals(25000, receiver.balance)
        shadowOf(walletHome).receiveResult(transferIntent, Activity.RESULT_OK, null)
        waitFor { walletHome.findViewById<TextView>(R.id.balanceText).text.toString() == "৳" + TextUtil.formatAmount(750.0) }

        // The transfer heads the list as sent, and opens its details.
        tap(row(walletHome, R.string.transactionsFeatureTitle))
        val list = open(WalletTransactionListActivity::class.java, started(walletHome, WalletTransactionListActivity::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows.childCount > 0 }
        val first = rows.getChildAt(0)
        assertEquals(list.getString(R.string.transactionTypeTransferSent), first.findViewById<TextView>(R.id.tvTransactionTitle).text.toString())
        tap(first.findViewById(R.id.llTransaction))
        started(list, WalletTransactionDetailActivity::class.java)

        // 200 withdrawn to bKash: the charge is confirmed, then the code sent to the phone.
        tap(row(walletHome, R.string.withdrawalFeatureTitle))
        val requests = open(WithdrawalRequestActivity::class.java, started(walletHome, WithdrawalRequestActivity::class.java))
        waitFor { requests.findViewById<android.view.View>(R.id.tv_withdraw)?.isShown == true }
        tap(requests.findViewById(R.id.tv_withdraw))
        val withdraw = open(WithdrawHomeActivity::class.java, started(requests, WithdrawHomeActivity::class.java))
        val methods = withdraw.findViewById<RecyclerView>(R.id.rv_withdraw_methods)
        waitFor { methods.childCount == 3 }
        tap(methods.getChildAt(0))
        // The driver types once the balance the amount is checked against shows.
        waitFor { withdraw.findViewById<android.view.View>(R.id.card_balance).isShown }
        withdraw.findViewById<EditText>(R.id.et_account_number).setText("01711111111")
        withdraw.findViewById<EditText>(R.id.et_amount).setText("200")
        waitFor { withdraw.findViewById<TextView>(R.id.btn_withdraw).isEnabled }
        tap(withdraw.findViewById(R.id.btn_withdraw))
        confirmWithdrawal(backend)
        waitFor { account.withdrawals.isNotEmpty() && dialogView(R.id.dialog_title) != null }
        assertEquals(75000 - 20370, account.balance)
        assertEquals(withdraw.getString(R.string.wallet_withdrawal_requested), (dialogView(R.id.dialog_title) as TextView).text.toString())
        tap(row(walletHome, R.string.withdrawalFeatureTitle))
        val ongoing = open(WithdrawalRequestActivity::class.java, started(walletHome, WithdrawalRequestActivity::class.java))
        waitFor { ongoing.findViewById<RecyclerView>(R.id.rv_ongoing_requests)?.childCount == 1 }
        assertEquals("bKash", ongoing.findViewById<RecyclerView>(R.id.rv_ongoing_requests).getChildAt(0).findViewById<TextView>(R.id.tv_channel_name).text.toString())
        // The request opens its details, with the withdrawal's id as its reference.
        tap(ongoing.findViewById<RecyclerView>(R.id.rv_ongoing_requests).getChildAt(0).findViewById(R.id.rl_request_item))
        val details = open(WithdrawHistoryDetailsActivity::class.java, started(ongoing, WithdrawHistoryDetailsActivity::class.java))
        assertEquals(account.withdrawals.single().get("id").asString, details.findViewById<TextView>(R.id.e2).text.toString())

        // Help: Contact support opens the support desk, and a general issue is filed as a ticket.
        tap(row(walletHome, R.string.helpFeatureTitle))
        val help = open(WalletHelpActivity::class.java, started(walletHome, WalletHelpActivity::class.java))
        tap(help.findViewById(R.id.support))
        started(help, IxdenixDeskWebActivity::class.java)
        tap(help.findViewById(R.id.report_issue))
        val issues = open(WalletGeneralIssuesActivity::class.java, started(help, WalletGeneralIssuesActivity::class.java))
        tap(issues.findViewById(R.id.wrong_amount))
        waitFor { dialogView(R.id.dialog_input_layout) != null }
        (dialogView(R.id.dialog_input_layout) as TextInputLayout).editText!!.setText("My fare was 120, I got 100")
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1))
        open(WalletReportIssueSubmitActivity::class.java, started(issues, WalletReportIssueSubmitActivity::class.java))
        waitFor { backend.quests.tickets.isNotEmpty() }
        assertTrue(backend.quests.tickets.single().toString().contains("I got 100"))

        // Three wrong PINs: two are refused, the third locks the wallet for a while.
        walletHome.onFeatureClick(PayFeature("", "", 0, PayFeature.Type.TRANSFER, true))
        val again = open(TransferWhiteListActivity::class.java, started(walletHome, TransferWhiteListActivity::class.java))
        for (attempt in 1..2) {
            send(again, "10", "1111")
            waitFor { ShadowToast.getTextOfLatestToast() == "PIN is incorrect" }
            ShadowToast.reset()
        }
        send(again, "10", "1111")
        waitFor { again.supportFragmentManager.findFragmentByTag(LockTimerDialog.TAG) != null }
        val lock = again.supportFragmentManager.findFragmentByTag(LockTimerDialog.TAG) as LockTimerDialog
        waitFor { lock.requireView().findViewById<TextView>(R.id.W1).text.isNotEmpty() }
        assertTrue(lock.requireView().findViewById<TextView>(R.id.i).isShown)
        assertEquals(54630, account.balance)
    }

    @Test
    fun theOngoingRequestsStillOpenTheWithdrawalAfterTheScreenIsRecreated() {
        signInToWallet(backend, PHONE, "2468", 100000)
        val screen = Robolectric.buildActivity(WithdrawalRequestActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), WithdrawalRequestActivity::class.java)
            .putExtra("pay_user", PayUser().apply { userType = PayUser.UserType.DRIVER })).setup()
        waitFor { screen.get().findViewById<android.view.View>(R.id.tv_withdraw)?.isShown == true }
        // A rotation: the system rebuilds the screen and its request list from the saved state.
        screen.recreate()
        waitFor { screen.get().findViewById<android.view.View>(R.id.tv_withdraw)?.isShown == true }
        tap(screen.get().findViewById(R.id.tv_withdraw))
        assertEquals(PayUser.UserType.DRIVER, started(screen.get(), WithdrawHomeActivity::class.java).getParcelableExtra<PayUser>("pay_user")!!.userType)
    }

    @Test
    fun aSavedBkashNumberWithItsCountryCodeIsOfferedCutToTheFieldsLength() {
        signInToWallet(backend, PHONE, "2468", 100000)
        TokenStore.getInstance().setMfsInfoRequest { it.onResponse("8801711111111", "bkash") }
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        val withdraw = open(WithdrawHomeActivity::class.java, Intent().putExtra("pay_user", PayUser().apply { userType = PayUser.UserType.DRIVER }))
        val methods = withdraw.findViewById<RecyclerView>(R.id.rv_withdraw_methods)
        waitFor { methods.childCount == 3 }
        tap(methods.getChildAt(0))
        // The driver picks the saved number the screen offers under the field.
        val offered = WithdrawHomeActivity::class.java.getDeclaredField("accountPopup").apply { isAccessible = true }.get(withdraw) as androidx.appcompat.widget.PopupMenu
        offered.menu.performIdentifierAction(offered.menu.getItem(0).itemId, 0)
        assertEquals("88017111111", withdraw.findViewById<EditText>(R.id.et_account_number).text.toString())
    }

    @Test
    fun closingAScreenTheLockTimerCameUpOverWhilePausedDoesNotCrashTheApp() {
        val account = signInToWallet(backend, PHONE, "2468", 100000)
        account.locked = true
        account.lockExpiresAt = Instant.now().plusSeconds(120).toString()
        val crashes = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // The lock comes up while the screen is paused (another window has the focus), and the screen is then closed.
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause()
            LockTimerDialog.showDialog(host.get(), null)
            waitFor { (host.get().supportFragmentManager.findFragmentByTag(LockTimerDialog.TAG) as LockTimerDialog?)?.view?.findViewById<TextView>(R.id.W1)?.text?.isNotEmpty() == true }
            host.stop().destroy()
            Thread.sleep(2500)
            assertTrue(crashes.toString(), crashes.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
