package com.ixdenix.driver.ui.auth.forgetpassword.main

import android.view.View
import android.widget.EditText
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentEnterNumberBinding
import com.ixdenix.driver.databinding.FragmentResetPasswordBinding
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.view.EnterNumberFragment
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.view.ResetPasswordFragment
import com.ixdenix.driver.ui.auth.type
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.AuthRoutes
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        backend.addDriver(PHONE, "old-pass1")
        AuthRoutes.otps.clear()
    }

    @After
    fun stopBackend() = backend.stop()

    private inline fun <reified F> ForgotPasswordActivity.fragment(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    private fun requestOtp(number: String): ForgotPasswordActivity {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val enterNumber = FragmentEnterNumberBinding.bind(activity.fragment<EnterNumberFragment>()!!.requireView())
        enterNumber.inputField.type(number)
        tap(enterNumber.submitButton)
        return activity
    }

    @Test
    fun otpAndNewPasswordChangeTheDriversPassword() {
        val activity = requestOtp(PHONE)
        waitFor { activity.fragment<ResetPasswordFragment>()?.view != null }
        val reset = FragmentResetPasswordBinding.bind(activity.fragment<ResetPasswordFragment>()!!.requireView())

        // The code the driver would have received by SMS, typed into the first OTP box.
        val code = AuthRoutes.otps.values.single().code
        reset.otpView.findViewById<EditText>(R.id.et1).setText(code)
        tap(reset.resendButton)
        waitFor { reset.formLayout.visibility == View.VISIBLE }

        reset.passwordField.type("new-pass1")
        reset.confirmPasswordField.type("new-pass1")
        tap(reset.submitButton)
        waitFor { backend.drivers[PHONE]!!.password == "new-pass1" && activity.isFinishing }

        assertEquals("new-pass1", backend.drivers[PHONE]!!.password)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unknownNumberIsToldTheAccountIsMissing() {
        val activity = requestOtp("01799999999")
        val enterNumber = FragmentEnterNumberBinding.bind(activity.fragment<EnterNumberFragment>()!!.requireView())
        waitFor { enterNumber.cardContainer.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, enterNumber.cardContainer.visibility)
        assertTrue(AuthRoutes.otps.isEmpty())
        assertEquals(null, activity.fragment<ResetPasswordFragment>())
    }

    @Test
    fun turningTheScreenKeepsOneNumberEntry() {
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup()
        controller.recreate()

        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<EnterNumberFragment>().size)
    }

    private companion object {
        const val PHONE = "01712345678"
    }
}
