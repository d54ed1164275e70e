package com.ixdenix.driver.ui.rides.reconciliationreview

import android.app.Activity
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.reconciliationreview.view.ReconciliationReviewActivity
import com.ixdenix.inputfield.TextInputLayoutField
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The fare appeal's own checks and the back end's refusal, opened as the trip details open it. */
@RunWith(RobolectricTestRunner::class)
class ReconciliationReviewTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun review(rideId: String): ReconciliationReviewActivity {
        signIn(backend)
        backend.rides.addRide(backend.drivers[PHONE]!!, "r1", 23.78, 90.41, 23.80, 90.42, 15000)
        val details = Robolectric.buildActivity(Activity::class.java).setup().get()
        return Robolectric.buildActivity(ReconciliationReviewActivity::class.java,
            ReconciliationReviewActivity.createIntent(details, rideId, 1)).setup().get()
    }

    @Test
    fun theOtherReasonIsSentOnlyWithTheDriversOwnWords() {
        val screen = review("r1")
        tap(screen.findViewById(R.id.radioButton3))
        tap(screen.findViewById(R.id.text_submit))
        assertEquals(screen.getString(R.string.reconciliation_error_other_reason_empty), ShadowToast.getTextOfLatestToast())

        screen.findViewById<TextInputLayoutField>(R.id.textInputField).setText("The rider paid less than shown")
        tap(screen.findViewById(R.id.text_submit))
        waitFor { screen.isFinishing }
        val sent = backend.rides.rides["r1"]!!.getAsJsonObject("reconciliation")
        assertEquals(backend.received.toString(), "The rider paid less than shown", sent.get("request_body").asString)
        assertEquals(1, shadowOf(screen).resultIntent.getIntExtra("reconciliation_status", 0))
    }

    @Test
    fun anAppealTheBackEndRefusesLeavesTheScreenOpenWithAMessage() {
        val screen = review("r2")
        tap(screen.findViewById(R.id.radioButton1))
        ShadowToast.reset()
        tap(screen.findViewById(R.id.text_submit))
        waitFor { backend.received.any { it.startsWith("POST v1/fraud") } && ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(backend.received.toString(), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
