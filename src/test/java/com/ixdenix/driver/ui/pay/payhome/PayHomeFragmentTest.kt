package com.ixdenix.driver.ui.pay.payhome

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentPayHomeBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.ui.pay.payhome.view.PayHomeFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ParcelPayRoutes
import com.ixdenix.stub.backend.WalletRoutes
import com.ixdenix.sdk.wallet.customer.ui.landing.WalletLandingActivity
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view.WithdrawHomeActivity
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.withdrawalrequest.view.WithdrawalRequestActivity
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The pay tab as the earnings screen adds it (PayHomeFragment.create()): with the wallet signed in,
 * in a signed-in screen, the bank row loads the due from the stand-in and offers what it allows;
 * and the wallet's states as the stand-in's wallet sets them: signed out (try again), locked for a
 * time (a countdown) or until a PIN check, a refresh and the withdraw row.
 */
@RunWith(RobolectricTestRunner::class)
class PayHomeFragmentTest {

    /** The tab's host screen stands for the home screen that holds the earnings tab. */
    class PayTabHost : BaseActivity() {
        override fun handleNavigateUp() = finish()
    }

    private lateinit var backend: BackendStub
    private lateinit var wallet: WalletRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun openPayTab(): Pair<PayTabHost, FragmentPayHomeBinding> {
        val host = Robolectric.buildActivity(PayTabHost::class.java).setup().get()
        val pay = PayHomeFragment.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, pay).commitNow()
        return host to FragmentPayHomeBinding.bind(pay.requireView())
    }

    /** Signs in with the pay service on and the wallet signed in as [account] (or as no account the stand-in knows). */
    private fun signInToWallet(account: WalletRoutes.Account? = null) {
        signIn(backend)
        CommonTasks.getSession().setPayServiceActive(true)
        TokenStore.getInstance().setUserId(account?.id ?: "w-1")
        TokenStore.getInstance().setAccessToken("token-1")
        if (account != null) wallet.tokens["token-1"] = account
    }

    @Test
    fun theBankRowOffersWhatTheDueAllows() {
        signInToWallet()
        val dues = ParcelPayRoutes.register(backend)
        val (host, views) = openPayTab()
        val offer = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.title_text) != null } }
        // For each due: the dialog's title (none when the due is below the minimum) and the screen it leads to.
        for ((due, title, next) in listOf(
            Triple(doubleArrayOf(250.0, 50.0, 0.0), R.string.insufficient_due_balance, AdjustDueActivity::class.java),
            Triple(doubleArrayOf(250.0, 50.0, 80.0), R.string.adjusted_with_due_balance, AdjustDueActivity::class.java),
            Triple(doubleArrayOf(30.0, 50.0, 0.0), null, WithdrawHomeActivity::class.java))) {
            dues.setDue(backend.drivers[PHONE]!!, due[0], due[1], due[2])
            tap(views.bankContainer)
            if (title != null) {
                waitFor { offer() != null }
                assertEquals(host.getString(title), offer()!!.findViewById<TextView>(R.id.title_text).text.toString())
                tap(offer()!!.findViewById<TextView>(R.id.primary_button))
            }
            waitFor { shadowOf(host).peekNextStartedActivity() != null }
            assertEquals(next.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theTabSignsTheDriverInToTheWalletAndShowsItsBalanceAndActions() {
        wallet = WalletRoutes.register(backend)
        wallet.addAccount(PHONE, "Karim", "1234", 5000)
        signIn(backend)
        CommonTasks.getSession().setPayServiceActive(true)
        val (_, views) = openPayTab()
        waitFor { views.ixdenixPayBalanceTv.text.startsWith(CurrencyUtils.getSymbol()) }
        assertEquals(CurrencyUtils.getSymbol() + CommonTasks.formatAmount(50.0), views.ixdenixPayBalanceTv.text.toString())
        assertEquals(View.GONE, views.tryAgainLayout.visibility)
        assertTrue(views.walletContainer.isEnabled && views.withdrawContainer.isShown)
    }

    @Test
    fun aSignedOutWalletIsTriedAgainUntilItsLoginSucceedsThenRefreshes() {
        wallet = WalletRoutes.register(backend)
        signIn(backend)
        CommonTasks.getSession().setPayServiceActive(true)
        val (host, views) = openPayTab()
        // The tab logs in to the wallet at once; the stand-in has no account for the driver yet.
        assertEquals(View.VISIBLE, views.tryAgainLayout.visibility)
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(WalletLandingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val account = wallet.addAccount(CommonTasks.getSession().deviceName, "Karim", "1234", 5000)
        tap(views.tryAgainLayout)
        waitFor { views.tryAgainLayout.visibility == View.GONE && views.payRefreshIv.isEnabled }
        assertEquals(View.VISIBLE, views.payNavigateLayout.visibility)
        waitFor { views.ixdenixPayBalanceTv.text.startsWith(CurrencyUtils.getSymbol()) }
        val before = views.ixdenixPayBalanceTv.text.toString()

        account.balance = 9000
        tap(views.payRefreshIv)
        waitFor { ShadowToast.getTextOfLatestToast() == host.getString(R.string.balance_updated) }
        assertEquals(host.getString(R.string.balance_updated), ShadowToast.getTextOfLatestToast())
        assertTrue(before != views.ixdenixPayBalanceTv.text.toString())

        tap(views.withdrawContainer)
        assertEquals(WithdrawalRequestActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTimedLockCountsDownAndGivesTheWalletBackWhenItEnds() {
        wallet = WalletRoutes.register(backend)
        val account = wallet.addAccount(PHONE, "Karim", "1234", 5000).apply {
            locked = true
            lockExpiresAt = Instant.now().plusSeconds(90).toString().replaceFirst("(\\.\\d+)?Z$".toRegex(), ".000Z")
        }
        signInToWallet(account)
        val (host, views) = openPayTab()
        waitFor { views.payInfoMessageTv.text.toString() == host.getString(R.string.wallet_locked) }
        assertEquals(View.VISIBLE, views.lockTimerTv.visibility)
        assertEquals(false, views.walletContainer.isEnabled)

        account.locked = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        waitFor { views.walletContainer.isEnabled }
        assertEquals(View.GONE, views.lockTryAgainLayout.visibility)
        assertEquals(View.GONE, views.payInfoMessageTv.visibility)
    }

    @Test
    fun aWalletLockedUntilAPinCheckAsksForOne() {
        wallet = WalletRoutes.register(backend)
        val account = wallet.addAccount(PHONE, "Karim", "1234", 5000).apply { locked = true }
        signInToWallet(account)
        val (host, views) = openPayTab()
        waitFor { views.payInfoMessageTv.text.toString() == host.getString(R.string.account_locked) }
        assertEquals(View.VISIBLE, views.lockTryAgainLayout.visibility)
        assertEquals(View.GONE, views.lockTimerTv.visibility)

        tap(views.lockTryAgainLayout)
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(WalletVerificationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(wallet.otps.containsKey(PHONE))
    }
}
