package com.ixdenix.driver.ui.core.setting

import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityChangePasswordBinding
import com.ixdenix.driver.databinding.ActivitySettingHomeBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.setting.changepassword.ui.ChangePasswordActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the password from settings: the back end takes the new one only with the current one right. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun submit(current: String, new: String, confirm: String): Pair<ChangePasswordActivity, ActivityChangePasswordBinding> {
        signIn(backend)
        val settings = Robolectric.buildActivity(SettingHomeActivity::class.java).setup().get()
        tap(ActivitySettingHomeBinding.bind(settings.contentRoot()).profileRow)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val views = ActivityChangePasswordBinding.bind(screen.contentRoot())
        views.currentPasswordField.editText.setText(current)
        views.newPasswordField.editText.setText(new)
        views.confirmPasswordField.editText.setText(confirm)
        tap(views.title)
        return screen to views
    }

    @Test
    fun theNewPasswordIsTakenAndTheScreenClosesOnOk() {
        val (screen, _) = submit(PASSWORD, "Newpass9", "Newpass9")
        waitFor { dialogView(R.id.dialog_ok_button) != null }
        tap(dialogView(R.id.dialog_ok_button)!!)

        assertEquals("Newpass9", backend.drivers[PHONE]!!.password)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun aWrongCurrentPasswordShowsTheBackEndsError() {
        val (screen, views) = submit("not-mine", "Newpass9", "Newpass9")
        waitFor { views.passwordErrorTextView.text.isNotEmpty() }

        assertEquals(true, views.passwordErrorTextView.text.contains("The current password is wrong"))
        assertEquals(PASSWORD, backend.drivers[PHONE]!!.password)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun mismatchedPasswordsAreRefusedBeforeAnyCall() {
        val (screen, views) = submit(PASSWORD, "Newpass9", "Newpass8")

        assertEquals(screen.getString(R.string.password_didn_t_match), views.passwordErrorTextView.text.toString())
        assertFalse(backend.received.contains("POST v2/auth/change/pass"))
    }
}
