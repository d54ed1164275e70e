package com.ixdenix.driver.ui.core.diagnostics

import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityAppDiagnosticsBinding
import com.ixdenix.driver.service.notification.FcmRegistrationService
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The diagnostics' later steps against the stand-in: the clock check and the test notification.
 * This host has no ping tool, so the internet step always fails here; the tests put the run at the
 * step the earlier checks would have reached.
 */
@RunWith(RobolectricTestRunner::class)
class AppDiagnosticsActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        FirebaseRemoteConfig.published["diagnostic_time_setting_config"] = """{"accepted_time_diff_in_second":60}"""
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() {
        FirebaseRemoteConfig.published.clear()
        backend.stop()
    }

    /** Opens diagnostics, starts the run (whose internet step fails here) and moves it on to the given step. */
    private fun runAt(step: Int): Pair<AppDiagnosticsActivity, ActivityAppDiagnosticsBinding> {
        signIn(backend)
        CommonTasks.getRemoteConfigService().refresh()
        val screen = Robolectric.buildActivity(AppDiagnosticsActivity::class.java).setup().get()
        val views = ActivityAppDiagnosticsBinding.bind(screen.contentRoot())
        tap(views.welcomeBinding.firstText)
        waitFor { dialogView(R.id.tv_title) != null }
        tap(dialogView(R.id.tv_title)!!)
        AppDiagnosticsActivity::class.java.getDeclaredField("diagnosticsStep").apply { isAccessible = true }.setInt(screen, step)
        return screen to views
    }

    private fun serverClockOff(seconds: Long) = backend.route("GET", "v1/servertime") {
        BackendStub.Reply.ok(JsonObject().apply { addProperty("timestamp", System.currentTimeMillis() / 1000 + seconds) })
    }

    @Test
    fun aRightClockPassesTheTimeStepWithoutTheWrongTimeDialog() {
        val (screen, views) = runAt(3)
        tap(views.contentBinding.runTestTv)
        waitFor { views.contentBinding.timeSettingStatusTv.visibility == View.VISIBLE }

        assertEquals(screen.getString(R.string.all_good), views.contentBinding.timeSettingStatusTv.text.toString())
        assertTrue(dialogView(R.id.iv_icon_center_top)?.visibility != View.VISIBLE)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aWrongClockShowsTheWrongTimeDialogWhoseCloseEndsTheScreen() {
        serverClockOff(3600)
        val (screen, views) = runAt(3)
        tap(views.contentBinding.runTestTv)
        waitFor { dialogView(R.id.iv_icon_center_top)?.visibility == View.VISIBLE }

        assertEquals(screen.getString(R.string.needs_fix), views.contentBinding.timeSettingStatusTv.text.toString())
        tap(dialogView(R.id.tv_title)!!)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theNotificationStepSendsATestNotificationToTheDriversDevice() {
        val (screen, views) = runAt(1)
        // The device's push token, which the app registers once the driver is in.
        Robolectric.buildService(FcmRegistrationService::class.java).create().startCommand(0, 1)
        waitFor { backend.fcmTokens.containsKey(backend.drivers[PHONE]!!.id) }
        tap(views.contentBinding.runTestTv)
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.notification_sent) }

        assertEquals(screen.getString(R.string.notification_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(backend.received.contains("GET v1/me/notificationtest"))
    }
}
