package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogRideCounterOfferBinding
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.view.CounterOfferDialogFragment
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view.RideOfferAdapter
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.view.RideOfferActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.RideScreenRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The counter-offer's amount checks against the offer and the driver's limits the back end sent. */
@RunWith(RobolectricTestRunner::class)
class CounterOfferLimitsTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        // An offer of 300 with counter-offers allowed from 150 to 600.
        RideScreenRoutes.register(backend).addOffer("o5", "r5", 30000)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun onlyAnAmountOtherThanTheOfferAndWithinTheLimitsCanBeSent() {
        // Animations off (developer options): the offer's countdown ring animates over its whole time.
        ValueAnimator.setDurationScale(0f)
        signIn(backend)
        val controller = Robolectric.buildActivity(RideOfferActivity::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.rideOfferRecyclerView)
        waitFor { (list.adapter as? RideOfferAdapter)?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        tap(list.getChildAt(0).findViewById(R.id.btnCounterOffer))
        waitFor { screen.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag())?.view != null }
        val dialog = DialogRideCounterOfferBinding.bind(
            screen.supportFragmentManager.findFragmentByTag(CounterOfferDialogFragment.getTag())!!.requireView())

        fun enter(amount: String): String? {
            dialog.amountInputField.setText(amount)
            return if (dialog.errorTv.visibility == View.VISIBLE) dialog.errorTv.text.toString() else null
        }
        assertEquals(screen.getString(R.string.you_entered_current_price), enter("300"))
        assertEquals("Minimum offer limit: 150", enter("120"))
        assertEquals("Maximum offer limit: 600", enter("601"))
        assertEquals(false, dialog.primaryText.isEnabled)
        // Below the limit but still being typed: no message yet, and nothing to send.
        assertEquals(null, enter("12"))
        assertEquals(false, dialog.primaryText.isEnabled)
        assertEquals(null, enter("250"))
        assertEquals(true, dialog.primaryText.isEnabled)
        // Closed, so the dialog's pending auto-dismiss goes with it (the main looper outlives a test).
        controller.pause().stop().destroy()
    }
}
