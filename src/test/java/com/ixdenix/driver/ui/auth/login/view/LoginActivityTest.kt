package com.ixdenix.driver.ui.auth.login.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.databinding.ActivityLoginBinding
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.permission.view.PermissionActivity
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.type
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        backend.addDriver("01712345678", "secret12")
    }

    @After
    fun stopBackend() = backend.stop()

    private fun LoginActivity.views() =
        ActivityLoginBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private fun login(phone: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val views = activity.views()
        views.phoneField.type(phone)
        views.passwordField.type(password)
        tap(views.loginButton)
        return activity
    }

    private fun loginCalls() = backend.received.count { it == "POST v2/auth/login" }

    @Test
    fun goodLoginOpensHome() {
        val activity = login("01712345678", "secret12")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val next = shadowOf(activity).nextStartedActivity
        assertTrue(
            next.component!!.className,
            next.component!!.className in listOf(HomeMainActivity::class.java.name, PermissionActivity::class.java.name)
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        val activity = login("01712345678", "wrong-one")
        val views = activity.views()
        waitFor { loginCalls() == 1 && views.loginButton.isEnabled }

        assertEquals(1, loginCalls())
        assertEquals(View.VISIBLE, views.cardView.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun unknownOrEmptyPhoneIsMarkedOnThePhoneField() {
        val activity = login("01799999999", "secret12")
        val views = activity.views()
        waitFor { loginCalls() == 1 && views.loginButton.isEnabled }

        assertEquals(activity.getString(R.string.pas_signup_mobile_error), views.phoneField.hints.toString())
        assertEquals(View.GONE, views.cardView.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)

        val empty = login("", "secret12")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loginCalls())
        assertEquals(activity.getString(R.string.pas_signup_mobile_error), empty.views().phoneField.hints.toString())
        assertEquals(View.GONE, empty.views().cardView.visibility)
    }

    @Test
    fun theLanguageLinkSwitchesTheAppToTheChosenLanguage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(activity.views().errorText)
        tap(dialogView(R.id.radioBng)!!)

        assertEquals("bn", CommonTasks.getLocale())
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyPasswordIsRefusedWithoutARequest() {
        val activity = login("01712345678", "")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, loginCalls())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anUnreachableServerIsToldToTheDriver() {
        backend.stop()
        val activity = login("01712345678", "secret12")
        waitFor { ShadowToast.getLatestToast() != null }

        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue(activity.views().loginButton.isEnabled)
    }
}
