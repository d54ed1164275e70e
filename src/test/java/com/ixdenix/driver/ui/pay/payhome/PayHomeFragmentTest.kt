package com.ixdenix.driver.ui.pay.payhome

import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentPayHomeBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.driver.ui.pay.payhome.view.PayHomeFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ParcelPayRoutes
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
 * in a signed-in screen, the bank row loads the due from the stand-in and offers the adjust-due screen.
 */
@RunWith(RobolectricTestRunner::class)
class PayHomeFragmentTest {

    /** The tab's host screen stands for the home screen that holds the earnings tab. */
    class PayTabHost : BaseActivity() {
        override fun handleNavigateUp() = finish()
    }

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theBankRowOffersToAdjustTheDue() {
        signIn(backend)
        ParcelPayRoutes.register(backend).setDue(backend.drivers[PHONE]!!, 250.0, 50.0, 0.0)
        CommonTasks.getSession().setPayServiceActive(true)
        TokenStore.getInstance().setUserId("w-1")
        TokenStore.getInstance().setAccessToken("token-1")
        val host = Robolectric.buildActivity(PayTabHost::class.java).setup().get()
        val pay = PayHomeFragment.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, pay).commitNow()

        FragmentPayHomeBinding.bind(pay.requireView()).bankContainer.performClick()
        val offer = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.title_text) != null } }
        waitFor { offer() != null }
        val dialog = offer()!!
        assertEquals(host.getString(R.string.insufficient_due_balance), dialog.findViewById<TextView>(R.id.title_text).text.toString())
        dialog.findViewById<TextView>(R.id.primary_button).performClick()
        assertEquals(AdjustDueActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
