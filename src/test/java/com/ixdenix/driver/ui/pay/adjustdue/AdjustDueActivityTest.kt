package com.ixdenix.driver.ui.pay.adjustdue

import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityAdjustDueBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.core.subscription.home.view.SubscriptionHomeActivity
import com.ixdenix.driver.ui.pay.adjustdue.view.AdjustDueActivity
import com.ixdenix.sdk.wallet.customer.security.TokenStore
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ParcelPayRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying the due from the adjust-due screen (opened as the quick actions and the earnings tab open
 * it): the due comes from the stand-in, an amount below its minimum or above it is refused, and a
 * valid amount gets an invoice that the wallet's payment screen opens with; its subscription
 * widget, from the driver's subscription status, opens the subscription home.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustDueActivityTest {

    private lateinit var backend: BackendStub
    private lateinit var parcelPay: ParcelPayRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        parcelPay = ParcelPayRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theDueIsPaidThroughAnInvoiceAndTooMuchIsRefused() {
        signIn(backend)
        parcelPay.setDue(backend.drivers[PHONE]!!, 250.0, 50.0, 0.0)
        // The wallet is signed in (see PayEntryTest for the wallet's own sign-in).
        TokenStore.getInstance().setUserId("w-1")
        TokenStore.getInstance().setAccessToken("token-1")
        val activity = Robolectric.buildActivity(AdjustDueActivity::class.java).setup().get()
        val views = ActivityAdjustDueBinding.bind(activity.contentRoot())
        // The submit button shows from the start; the minimum payable shows once the due is in.
        waitFor { views.minimumAdjustDueText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, views.submitButton.visibility)

        // Below the minimum payable or above the due, the button can't be tapped.
        views.inputField.setText("20")
        assertFalse(views.submitButton.isEnabled)
        views.inputField.setText("300")
        assertFalse(views.submitButton.isEnabled)
        assertEquals(activity.getString(R.string.adjust_amount_exceed_due_error_msg), views.footerNoteView.text.toString())

        views.inputField.setText("120.5")
        tap(views.submitButton)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val invoice = parcelPay.invoices.values.single()
        assertEquals(12050L, invoice.get("amount").asLong)
        assertEquals(invoice.get("invoice_id").asString, shadowOf(activity).nextStartedActivity.getStringExtra("invoice_id"))
    }

    @Test
    fun aDriverWhosePackageRanOutOpensTheSubscriptionHomeFromTheWidget() {
        signIn(backend)
        parcelPay.setDue(backend.drivers[PHONE]!!, 250.0, 50.0, 0.0)
        backend.quests.addPackage("weekly", "Weekly", 7, 250.0)
        backend.quests.subscribe(backend.drivers[PHONE]!!, "weekly", "2025-01-01T00:00:00Z", "2025-01-08T00:00:00Z")
        val activity = Robolectric.buildActivity(AdjustDueActivity::class.java).setup().get()
        val widget = ActivityAdjustDueBinding.bind(activity.contentRoot()).subscriptionWidget
        waitFor { widget.isShown }

        tap(widget)
        assertEquals(SubscriptionHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
