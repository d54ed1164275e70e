package com.ixdenix.driver.ui.core.setting

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityManageRequestBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.databinding.ActivitySettingHomeBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.setting.manageRequest.ui.ManageRequestActivity
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.setting.changepassword.ui.ChangePasswordActivity
import com.ixdenix.driver.ui.core.setting.permissionsetting.ui.PermissionSettingActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.ProfileRoutes
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings: its rows open the password and permission screens, and the request settings turn parcel requests on (read back when opened from home). */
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

        tap(views.profileRow)
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        tap(views.logoutRow)
        assertEquals(PermissionSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRequestSettingsTurnParcelRequestsOn() {
        val next = signIn(backend)
        val settings = Robolectric.buildActivity(SettingHomeActivity::class.java).setup().get()
        // The row opens the request settings once the profile is in (the profile keeps the city name).
        waitFor { CommonTasks.getSession().cityName == "Dhaka" }
        tap(ActivitySettingHomeBinding.bind(settings.contentRoot()).languageRow)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ManageRequestActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ManageRequestActivity::class.java, intent).setup().get()
        val views = ActivityManageRequestBinding.bind(screen.contentRoot())
        assertEquals(false, views.receiveParcelRequestSwitch.isChecked)
        views.receiveParcelRequestSwitch.isPressed = true
        tap(views.receiveParcelRequestSwitch)
        // Asked first; confirming sends the change.
        assertEquals(false, views.receiveParcelRequestSwitch.isChecked)
        tap(dialogView(R.id.tv_title)!!)
        waitFor { views.receiveParcelRequestSwitch.isChecked }

        assertEquals(true, backend.drivers[PHONE]!!.settings.get("is_open_for_parcels").asBoolean)
        assertEquals(screen.getString(R.string.magic_order_enabled_info), views.parcelRequestStatusTv.text.toString())
        assertEquals("Parcel requests turned on", ShadowToast.getTextOfLatestToast())

        // Opened again from home's top bar, the screen reads the choice back from the profile.
        val home = Robolectric.buildActivity(HomeMainActivity::class.java, next).setup().get()
        tap(home.findViewById(R.id.manageRequestIv))
        val reopened = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == ManageRequestActivity::class.java.name }
        val again = ActivityManageRequestBinding.bind(Robolectric.buildActivity(ManageRequestActivity::class.java, reopened).setup().get().contentRoot())
        waitFor { again.scrollView.isShown }
        assertEquals(true, again.receiveParcelRequestSwitch.isChecked)
    }

    @Test
    fun theRentalRowShowsItsOwnStatus() {
        val driver = backend.addDriver(PHONE, PASSWORD)
        val visible = JsonObject().apply { addProperty("is_visible_rental", true) }
        ProfileRoutes.register(backend).profileOf(driver).add("visibility_preference", visible)
        signIn(backend)
        val screen = Robolectric.buildActivity(ManageRequestActivity::class.java).setup().get()
        val views = ActivityManageRequestBinding.bind(screen.contentRoot())
        waitFor { views.scrollView.isShown }
        assertEquals(screen.getString(R.string.rental_off).lowercase(), views.carRentalStatusTv.text.toString())
    }
}
