package com.ixdenix.driver.ui.core.permission

import android.Manifest
import android.provider.Settings
import com.ixdenix.driver.databinding.ActivityPermissionSettingBinding
import com.ixdenix.driver.databinding.ActivitySettingHomeBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.setting.permissionsetting.ui.PermissionSettingActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The permission settings screen shows what is granted, and a touched switch opens the app's system settings. */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingActivityTest {

    @Test
    fun switchesShowTheGrantsAndATouchOpensTheAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val settings = Robolectric.buildActivity(SettingHomeActivity::class.java).setup().get()
        tap(ActivitySettingHomeBinding.bind(settings.contentRoot()).logoutRow)
        val screen = Robolectric.buildActivity(PermissionSettingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val views = ActivityPermissionSettingBinding.bind(screen.contentRoot())

        assertTrue(views.switch5.isChecked)
        assertFalse(views.switch2.isChecked)
        views.switch2.isPressed = true
        tap(views.switch2)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:" + screen.packageName, opened.data.toString())
    }
}
