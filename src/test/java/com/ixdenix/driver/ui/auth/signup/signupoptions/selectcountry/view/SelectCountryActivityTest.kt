package com.ixdenix.driver.ui.auth.signup.signupoptions.selectcountry.view

import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySelectCountryBinding
import com.ixdenix.driver.databinding.FragmentSelectCountryBottomSheetBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view.CityVehicleSignUpActivity
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first sign-up step, opened from login's register link: the country and a phone number valid for it. */
@RunWith(RobolectricTestRunner::class)
class SelectCountryActivityTest {

    private fun openFromLogin(): SelectCountryActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.findViewById(R.id.tv_register))
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(SelectCountryActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SelectCountryActivity::class.java, intent).setup().get()
    }

    private fun SelectCountryActivity.continueWith(): Pair<Int, String?> {
        tap(ActivitySelectCountryBinding.bind(contentRoot()).card)
        val next = shadowOf(this).nextStartedActivity
        assertEquals(CityVehicleSignUpActivity::class.java.name, next.component!!.className)
        return next.getIntExtra("CountryId", -1) to next.getStringExtra("phone_number")
    }

    @Test
    fun aBangladeshNumberContinuesToTheCitiesWithItsLeadingZero() {
        val screen = openFromLogin()
        val views = ActivitySelectCountryBinding.bind(screen.contentRoot())
        views.phoneNumberEt.setText("1212345678")
        assertFalse(views.card.isEnabled)
        views.phoneNumberEt.setText("1712345678")
        assertTrue(views.card.isEnabled)

        assertEquals(1 to "01712345678", screen.continueWith())
    }

    @Test
    fun choosingNepalClearsTheNumberAndChecksItByNepalsRules() {
        val screen = openFromLogin()
        val views = ActivitySelectCountryBinding.bind(screen.contentRoot())
        views.phoneNumberEt.setText("1712345678")
        tap(views.container)
        waitFor { screen.supportFragmentManager.fragments.any { it is SelectCountryBottomSheet && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<SelectCountryBottomSheet>().single()
        val list = FragmentSelectCountryBottomSheetBinding.bind(sheet.requireView()).countryList
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val nepal = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The row is picked by a touch on the list, as the sheet listens for: it must be shown and sized.
        assertTrue(nepal.isShown && nepal.width > 0 && nepal.height > 0)
        val (x, y) = nepal.left + 5f to nepal.top + 5f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))

        assertEquals("+977", views.title.text.toString())
        assertEquals("", views.phoneNumberEt.text.toString())
        views.phoneNumberEt.setText("1712345678")
        assertFalse(views.card.isEnabled)
        views.phoneNumberEt.setText("9812345678")
        assertEquals(2 to "9812345678", screen.continueWith())
    }
}
