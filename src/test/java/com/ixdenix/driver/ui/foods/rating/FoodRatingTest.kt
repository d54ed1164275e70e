package com.ixdenix.driver.ui.foods.rating

import android.content.Intent
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.foodhome.view.OngoingFoodOrderFragment
import com.ixdenix.driver.ui.foods.rating.view.FoodRatingFragment
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A picked-up food order delivered from food home: the rating screen follows, the driver's pick
 * reaches the stand-in and the cash is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class FoodRatingTest {

    private lateinit var backend: BackendStub
    private lateinit var food: FoodRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        food = FoodRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aDeliveredOrderIsRatedAndItsCashConfirmed() {
        signIn(backend)
        food.addOrder(backend.drivers.values.first(), "501", 450.0, 380.0).addProperty("status", "PICKED_UP")
        val home = Robolectric.buildActivity(FoodHomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FoodHomeActivity::class.java)).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is OngoingFoodOrderFragment } }
        tap(home.findViewById(R.id.rlStatusUpdate))
        waitFor { dialogView(R.id.positiveButton) != null }
        tap(dialogView(R.id.positiveButton)!!)
        waitFor { home.supportFragmentManager.findFragmentByTag("ratingFragment")?.view != null }
        assertEquals("DELIVERED", food.orders["501"]!!.get("status").asString)

        val rating = home.supportFragmentManager.findFragmentByTag("ratingFragment") as FoodRatingFragment
        val send = rating.requireView().findViewById<View>(R.id.actionButton)
        // Nothing is sent before an option is picked.
        assertFalse(send.isEnabled)
        tap(rating.requireView().findViewById(R.id.secondCardView))
        tap(send)
        waitFor { food.orders["501"]!!.has("driver_pay_status") }
        assertEquals(1, food.ratings["501"]!!.get("rating").asInt)
        assertEquals(1, food.orders["501"]!!.get("driver_pay_status").asInt)
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.success_payment_msg) }
        assertEquals(home.getString(R.string.success_payment_msg), ShadowToast.getTextOfLatestToast())
    }
}
