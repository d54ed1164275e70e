package com.ixdenix.sdk.topup

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixdenix.driver.databinding.FragmentQuickActionBottomsheetBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.core.quickaction.view.QuickActionBottomSheetFragment
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.inputfield.TextInputLayoutField
import com.ixdenix.sdk.R
import com.ixdenix.sdk.wallet.customer.R as WalletR
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.view.TopUpMainActivity
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.historylist.TopUpHistoryAdapter
import com.ixdenix.sdk.topup.view.offers.OfferListActivity
import com.ixdenix.sdk.topup.widget.TopUpAmountEditText
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.started
import com.ixdenix.sdk.wallet.customer.ui.portwalletcashin.WalletPortWalletCashInActivity
import com.ixdenix.stub.backend.BackendStub
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens the screen the intent names, as Android does. */
fun <T : FragmentActivity> open(intent: android.content.Intent): T {
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/**
 * Mobile top-up as a driver with top-up and the wallet on reaches it: home signs the wallet in, then
 * from the home screen's quick actions, against the back-end stand-in, through the wallet's payment
 * to the top-up in the history screen's top-up tab, which tops it up again (failed there when the wallet refuses the payment).
 */
@RunWith(RobolectricTestRunner::class)
class TopUpSdkTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    /** From home's quick actions to the invoice screen for the driver's own number, its operator picked. */
    private fun openInvoice(): Pair<TopUpMainActivity, View> {
        backend.topUp.addOperator(1, "Grameen", 20, 1000, "017", "013")
        backend.topUp.addOffer(1, 11, "1 GB for 7 days", 50, "data", "1 GB", "10080")
        backend.addDriver(PHONE, PASSWORD).settings.run {
            addProperty("name", "Karim"); addProperty("topup_active", true); addProperty("wallet_active", true)
            // A birth date and gender on the profile: home's own status routing starts no profile update.
            addProperty("date_of_birth", "1990-01-01"); addProperty("gender", 1)
        }
        // The driver's wallet, which home signs in with the driver's phone and token.
        backend.wallet.addAccount(PHONE, "Karim", "1234", 20000)
        // Android creates the manifest's content providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        val home = openHome(backend)
        waitFor { IxdenixPayRepo.getInstance().isLoggedIn }

        waitFor { home.supportFragmentManager.fragments.any { it is QuickActionBottomSheetFragment } }
        val sheet = home.supportFragmentManager.fragments.first { it is QuickActionBottomSheetFragment }
        val tile = FragmentQuickActionBottomsheetBinding.bind(sheet.requireView()).topUpView
        waitFor { tile.visibility == View.VISIBLE }
        tap(tile)
        val onBoarding = open<FragmentActivity>(shadowOf(home).nextStartedActivity)
        tap(onBoarding.findViewById(R.id.R))
        val main = open<TopUpMainActivity>(shadowOf(onBoarding).nextStartedActivity)

        // The driver types once the screen has settled: the field's watcher drops what comes in its first 100 ms.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<TextInputLayoutField>(R.id.i0).editText.setText("01712345678")
        val next = main.findViewById<View>(R.id.h0)
        waitFor { next.isEnabled }
        tap(next)
        return main to pickOperator(main)
    }

    /** The invoice screen the top-up opens, with the driver's operator picked. */
    private fun pickOperator(main: TopUpMainActivity): View {
        waitFor { main.supportFragmentManager.findFragmentByTag("tag_top_fragment")?.view != null }
        val invoice = main.supportFragmentManager.findFragmentByTag("tag_top_fragment")!!.requireView()
        val operators = invoice.findViewById<RecyclerView>(R.id.D0)
        waitFor { operators.findViewHolderForAdapterPosition(0) != null }
        tap(operators.findViewHolderForAdapterPosition(0)!!.itemView)
        return invoice
    }

    /** Pay opens the wallet's cash-in screen for the top-up's invoice; it asks for the PIN. */
    private fun payFromWallet(main: TopUpMainActivity, pay: View): Pair<Intent, WalletPortWalletCashInActivity> {
        tap(pay)
        val payment = started(main, WalletPortWalletCashInActivity::class.java)
        val cashIn = open<WalletPortWalletCashInActivity>(payment)
        waitFor { dialogView(WalletR.id.pin_entry) != null }
        return payment to cashIn
    }

    /** A top-up of 100 from the invoice screen, paid from the wallet: its cash-in screen asks for the PIN. */
    private fun payHundredFromWallet(): Triple<TopUpMainActivity, Intent, WalletPortWalletCashInActivity> {
        val (main, invoice) = openInvoice()
        invoice.findViewById<EditText>(R.id.g).setText("100")
        val pay = invoice.findViewById<View>(R.id.h0)
        waitFor { pay.isEnabled }
        val (payment, cashIn) = payFromWallet(main, pay)
        return Triple(main, payment, cashIn)
    }

    /** The history screen and the driver's top-up row in its top-up tab, with the tab's failed switch on or off. */
    private fun historyRow(failed: Boolean): Pair<HistoryHomeActivity, View> {
        val history = Robolectric.buildActivity(HistoryHomeActivity::class.java).setup().get()
        val pager = history.findViewById<ViewPager>(com.ixdenix.driver.R.id.pager)
        pager.currentItem = pager.adapter!!.count - 1
        lateinit var list: RecyclerView
        fun row() = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { row -> row.findViewById<TextView>(R.id.Q0)?.text == "01712345678" }
        }
        waitFor { history.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.L1) }?.also { list = it } != null }
        if (failed) {
            waitFor { list.findViewHolderForAdapterPosition(0) != null }
            tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.y1))
        }
        waitFor { row() != null }
        return history to row()!!
    }

    @Test
    fun aTopUpFromQuickActionsIsRefusedUnderTheMinimumThenAnOfferIsPaidFromTheWalletAndSuccessfulInTheHistory() {
        val (main, invoice) = openInvoice()
        val amount = invoice.findViewById<EditText>(R.id.g)
        val pay = invoice.findViewById<View>(R.id.h0)
        amount.setText("10")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("under the operator's minimum of 20 nothing can be paid", pay.isEnabled)

        // All offers of the operator, by type: the data offer is picked.
        // The operator's pick makes a fresh offer strip: its "see all" is looked up once it shows.
        waitFor { invoice.findViewById<View>(R.id.k1)?.isShown == true }
        tap(invoice.findViewById(R.id.k1))
        val listed = shadowOf(main).nextStartedActivityForResult
        val offers = open<OfferListActivity>(listed.intent)
        offers.findViewById<ViewPager>(R.id.u0).currentItem = 1
        lateinit var card: View
        waitFor {
            offers.supportFragmentManager.fragments.mapNotNull { it.view as? RecyclerView }.firstNotNullOfOrNull { page ->
                val offer: View? = page.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.b0)
                offer
            }?.also { card = it } != null
        }
        tap(card)
        tap(offers.findViewById(R.id.J))
        shadowOf(main).receiveResult(listed.intent, shadowOf(offers).resultCode, shadowOf(offers).resultIntent)
        waitFor { pay.isEnabled }
        // The invoice screen names the offer that is paid.
        val picked = invoice.findViewById<TextView>(R.id.top_up_offer_text)
        assertTrue(picked.isShown)
        assertEquals("1 GB for 7 days for ৳50", picked.text.toString())

        // Paid from the wallet's balance with the PIN; the wallet hands its answer back and the top-up closes.
        val (payment, cashIn) = payFromWallet(main, pay)
        val topUp = backend.topUp.history[backend.drivers[PHONE]!!.id]!!.single()
        assertEquals(11, topUp.get("offer_id").asInt)
        assertEquals(5000, topUp.get("amount").asInt)
        (dialogView(WalletR.id.pin_entry) as EditText).setText("1234")
        tap(dialogView(WalletR.id.positive_button)!!)
        waitFor { cashIn.isFinishing }
        shadowOf(main).receiveResult(payment, shadowOf(cashIn).resultCode, shadowOf(cashIn).resultIntent)
        waitFor { main.isFinishing }
        assertEquals(15000, backend.wallet.accounts[PHONE]!!.balance)

        // The history screen's top-up tab lists it as successful.
        val (history, row) = historyRow(failed = false)
        assertEquals(history.getString(R.string.M), row.findViewById<TextView>(R.id.N1).text.toString())

        // Topped up again from the row: the invoice opens for the number with the same ৳50 (5000 in the history), payable.
        tap(row.findViewById(R.id.Y0))
        val again = open<TopUpMainActivity>(shadowOf(history).nextStartedActivity)
        val payAgain = pickOperator(again).findViewById<View>(R.id.h0)
        waitFor { payAgain.isEnabled }
        payFromWallet(again, payAgain)
        assertEquals(listOf(5000, 5000), backend.topUp.history[backend.drivers[PHONE]!!.id]!!.map { it.get("amount").asInt })
    }

    @Test
    fun offersOfEveryLoadedPageStayListedWhenTheOfferScreenIsRotated() {
        val (main, invoice) = openInvoice()
        (12L..120L).forEach { backend.topUp.addOffer(1, it, "Pack $it", 50, "data", "1 GB", "10080") }
        waitFor { invoice.findViewById<View>(R.id.k1)?.isShown == true }
        tap(invoice.findViewById(R.id.k1))
        val screen = Robolectric.buildActivity(OfferListActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
        fun dataList() = screen.get().supportFragmentManager.fragments
            .first { it.arguments?.getString("offer_type") == "data" }.view as RecyclerView
        waitFor { dataList().adapter?.itemCount == 10 }
        // Scrolled down to the end of the first page, the next one loads below it.
        dataList().scrollBy(0, 10_000)
        waitFor { dataList().adapter?.itemCount == 20 }

        screen.recreate()
        waitFor { dataList().adapter?.itemCount == 20 }
        assertEquals(20, dataList().adapter!!.itemCount)
    }

    @Test
    fun aPaymentRefusedForAWrongPinFailsTheTopUpInTheHistory() {
        val (main, payment, cashIn) = payHundredFromWallet()
        (dialogView(WalletR.id.pin_entry) as EditText).setText("4321")
        tap(dialogView(WalletR.id.positive_button)!!)
        waitFor { cashIn.isFinishing }
        shadowOf(main).receiveResult(payment, shadowOf(cashIn).resultCode, shadowOf(cashIn).resultIntent)

        assertEquals(20000, backend.wallet.accounts[PHONE]!!.balance)
        // The history's failed switch lists it as failed.
        assertEquals(main.getString(R.string.J), historyRow(failed = true).second.findViewById<TextView>(R.id.N1).text.toString())
    }

    @Test
    fun aPaymentCancelledInTheWalletCancelsTheTopUpAndTakesNothing() {
        val (main, payment, cashIn) = payHundredFromWallet()
        // The driver leaves the PIN dialog and goes back without paying.
        tap(dialogView(WalletR.id.negative_button)!!)
        cashIn.onBackPressedDispatcher.onBackPressed()
        shadowOf(main).receiveResult(payment, shadowOf(cashIn).resultCode, shadowOf(cashIn).resultIntent)

        val topUp = backend.topUp.history[backend.drivers[PHONE]!!.id]!!.single()
        waitFor { topUp.get("final_status").asString == "cancelled" }
        assertEquals("cancelled", topUp.get("final_status").asString)
        assertEquals(20000, backend.wallet.accounts[PHONE]!!.balance)
        assertFalse("the invoice screen stays for another try", main.isFinishing)
    }

    @Test
    fun aNextPageUnderTheHistoryHeaderLoadsBelowTheLastRowAndInsertsOnlyItsRows() {
        val adapter = TopUpHistoryAdapter(hasHeader = true, customSwitchDrawable = false)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        fun history(id: Long) = TopUpHistoryEntity(id, 5000, "01712345678", 1, 1, 0, "success", "wallet",
            "2026-01-10T09:00:00", null, false, null, false, null)
        adapter.addHistories(listOf(history(1)))
        // The switch, the history, then the loader's two rows.
        adapter.setNetworkState(NetworkState.LOADING)
        assertNotEquals(adapter.getItemViewType(2), adapter.getItemViewType(1))
        adapter.setNetworkState(NetworkState.LOADED)
        adapter.addHistories(listOf(history(2), history(3)))
        assertEquals(listOf(2 to 2, 2 to 2), inserted)
    }

    @Test
    fun theAmountFieldKeepsTypedDigitsInOrderAndReportsThePastedAmountItShows() {
        val field = TopUpAmountEditText(ApplicationProvider.getApplicationContext(), null)
        val amounts = mutableListOf<Int>()
        field.setOnAmountChangeListener(object : TopUpAmountEditText.OnAmountChangeListener {
            override fun onAmountChanged(amount: Int) { amounts += amount }
            override fun onAmountCleared() = Unit
            override fun onAmountRestored() = Unit
        })
        // Typed a digit at a time at the cursor.
        "123".forEach { field.text!!.replace(field.selectionStart, field.selectionEnd, it.toString()) }
        assertEquals("৳123" to 123, field.text.toString() to amounts.last())
        // Six digits pasted into the cleared field: it shows the sign and five, and reports those five.
        field.clearText()
        field.text!!.append("123456")
        assertEquals("৳12345" to 12345, field.text.toString() to amounts.last())
    }
}
