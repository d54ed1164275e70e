package com.ixdenix.sdk.topup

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
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.quickaction.view.QuickActionBottomSheetFragment
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.inputfield.TextInputLayoutField
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.view.TopUpMainActivity
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.WalletRoutes
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Mobile top-up as a driver with top-up on reaches it: from the home screen's quick actions, against
 * the back-end stand-in, to the top-up in the history screen's top-up tab.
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

    /** Opens the screen the intent names, as Android does. */
    private fun <T : FragmentActivity> open(intent: android.content.Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun aTopUpFromQuickActionsIsRefusedUnderTheMinimumThenPaidAndListedInTheHistory() {
        backend.topUp.addOperator(1, "Grameen", 20, 1000, "017", "013")
        backend.addDriver(PHONE, PASSWORD).settings.run {
            addProperty("name", "Karim"); addProperty("topup_active", true); addProperty("wallet_active", true)
        }
        // Android creates the manifest's content providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        val login = signIn(backend)
        // The wallet is signed in, as the pay tab leaves it.
        val wallet = WalletRoutes.register(backend)
        val account = wallet.addAccount(PHONE, "Karim", "1234", 5000)
        TokenStore.getInstance().setUserId(account.id)
        TokenStore.getInstance().setAccessToken("token-1")
        wallet.tokens["token-1"] = account
        val home = Robolectric.buildActivity(HomeMainActivity::class.java, login).setup().get()

        waitFor { home.supportFragmentManager.fragments.any { it is QuickActionBottomSheetFragment } }
        val sheet = home.supportFragmentManager.fragments.first { it is QuickActionBottomSheetFragment }
        val tile = FragmentQuickActionBottomsheetBinding.bind(sheet.requireView()).topUpView
        waitFor { tile.visibility == View.VISIBLE }
        tap(tile)
        val onBoarding = open<FragmentActivity>(shadowOf(home).nextStartedActivity)
        tap(onBoarding.findViewById(R.id.R))
        val main = open<TopUpMainActivity>(shadowOf(onBoarding).nextStartedActivity)

        main.findViewById<TextInputLayoutField>(R.id.i0).editText.setText("01712345678")
        val next = main.findViewById<View>(R.id.h0)
        waitFor { next.isEnabled }
        tap(next)
        waitFor { main.supportFragmentManager.findFragmentByTag("tag_top_fragment")?.view != null }
        val invoice = main.supportFragmentManager.findFragmentByTag("tag_top_fragment")!!.requireView()
        val operators = invoice.findViewById<RecyclerView>(R.id.D0)
        waitFor { operators.findViewHolderForAdapterPosition(0) != null }
        tap(operators.findViewHolderForAdapterPosition(0)!!.itemView)

        val amount = invoice.findViewById<EditText>(R.id.g)
        val pay = invoice.findViewById<View>(R.id.h0)
        amount.setText("10")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("under the operator's minimum of 20 nothing can be paid", pay.isEnabled)
        amount.setText("50")
        waitFor { pay.isEnabled }
        tap(pay)
        waitFor { backend.topUp.history[backend.drivers[PHONE]!!.id] != null }
        val topUp = backend.topUp.history[backend.drivers[PHONE]!!.id]!!.single()
        assertEquals(5000, topUp.get("amount").asInt)

        // The history screen's top-up tab lists it.
        val history = Robolectric.buildActivity(HistoryHomeActivity::class.java).setup().get()
        val pager = history.findViewById<ViewPager>(com.ixdenix.driver.R.id.pager)
        pager.currentItem = pager.adapter!!.count - 1
        lateinit var list: RecyclerView
        waitFor {
            list = history.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.L1) } ?: return@waitFor false
            (0 until (list.adapter?.itemCount ?: 0)).any { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.Q0)?.text == "01712345678" }
        }
        assertTrue((0 until list.adapter!!.itemCount).any {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.Q0)?.text == "01712345678"
        })
    }
}
