package com.ixdenix.driver.ui.pay.payhome

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.pay.payhome.di.PayHomeModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pay tab's way into the wallet SDK, through the presenter its module builds: a driver not yet
 * on the wallet is sent to its sign-up, one the wallet has signed in goes straight to its home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayEntryTest {

    private val shown = ArrayList<String>()

    @Before
    fun startWalletSdk() {
        // The store is made once per process; each test plays a fresh start.
        val store = TokenStore::class.java.getDeclaredField("instance")
        store.isAccessible = true
        store.set(null, null)
        IxdenixPaySDK(ApplicationProvider.getApplicationContext(), null)
    }

    private fun openWallet(registered: Boolean) {
        val session = recorder(Session::class.java, ArrayList()) { name, _ ->
            if (name == "isUserPayRegistered") registered else null
        }
        PayHomeModule().providePresenter(
            CompositeDisposable(), session,
            recorder(AppEventTracker::class.java, ArrayList()),
            recorder(CoreApiHelper::class.java, ArrayList())
        ).apply {
            attachView(recorder(PayHomeContract.PayHomeView::class.java, shown))
            checkWalletAccess()
        }
    }

    @Test
    fun aDriverNotOnTheWalletIsSentToItsSignUp() {
        openWallet(registered = false)
        assertEquals(listOf("showLoginRequired()"), shown)
    }

    @Test
    fun aSignedInWalletOpensAtItsHome() {
        TokenStore.getInstance().setUserId("w-1")
        TokenStore.getInstance().setAccessToken("token-1")
        openWallet(registered = true)
        assertEquals(listOf("showWalletAlreadyActive()"), shown)
    }
}
