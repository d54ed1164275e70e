package com.ixdenix.driver.ui.core.setting

import com.ixdenix.driver.databinding.ActivitySettingHomeBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.setting.changepassword.ui.ChangePasswordActivity
import com.ixdenix.driver.ui.core.setting.permissionsetting.ui.PermissionSettingActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: its rows open the password and permission screens. */
@RunWith(RobolectricTestRunner::class)
class SettingHomeActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theRowsOpenThePasswordAndPermissionScreens() {
        signIn(backend)
        val activity = Robolectric.buildActivity(SettingHomeActivity::class.java).setup().get()
        val views = ActivitySettingHomeBinding.bind(activity.contentRoot())

        views.profileRow.performClick()
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        views.logoutRow.performClick()
        assertEquals(PermissionSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
