package com.ixdenix.driver.ui.core.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.firebase.messaging.RemoteMessage
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.databinding.ActivityIxdenixBrowserBinding
import com.ixdenix.driver.databinding.FragmentHomeNavigationDrawerBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeNavigationDrawerFragment
import com.ixdenix.driver.ui.core.inapptraining.view.InAppTrainingActivity
import com.ixdenix.driver.ui.core.notification.view.NotificationListActivity
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.profile.profileinfo.view.ProfileInfoActivity
import com.ixdenix.driver.ui.core.setting.settinghome.view.SettingHomeActivity
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.service.notification.FcmMessageListener
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen after login: the map page opens first, the driver goes online and offline from
 * the bar (and stays online through a routing push), and the side drawer's entries open their screens, logout among them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMainActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun online() = backend.drivers[PHONE]!!.settings.get("online")?.asBoolean

    /** Runs the bar's animation and the 500 ms after it in which it ignores taps, on the paused clock. */
    private fun settleBar() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun homeOpensOnTheMapPageAndTheDriverGoesOnlineAndOffline() {
        val next = signIn(backend)
        assertEquals(HomeMainActivity::class.java.name, next.component!!.className)
        // Login keeps the driver's type (the stand-in's default, 1) where the type's readers look.
        assertEquals(1, CommonTasks.getSession().driverType)
        val home = Robolectric.buildActivity(HomeMainActivity::class.java, next).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is HomeFragment } }
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment })
        val bar = home.findViewById<View>(R.id.home_bar)
        val toggle = bar.findViewById<View>(R.id.onlineSeekbarCardView)
        val seekbar = bar.findViewById<SeekBar>(R.id.driverOnlineOfflineSeekbar)

        tap(toggle)
        // The app stores the new state once the stand-in's answer reaches the main thread.
        waitFor { CommonTasks.getSession().isOnline }
        assertEquals(true, online())
        settleBar()
        assertEquals(100, seekbar.progress)

        // A routing push reloads the status (here with the birth date the driver has since given): the driver stays online.
        backend.drivers[PHONE]!!.settings.addProperty("date_of_birth", "1990-01-01")
        Robolectric.buildService(FcmMessageListener::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("driver@fcm.example").addData("action", "check_ride").build())
        waitFor { CommonTasks.getSession().dob == "1990-01-01" }
        assertTrue(CommonTasks.getSession().isOnline)

        // Going offline asks for a confirmation first.
        tap(toggle)
        tap(dialogView(R.id.llPhotoBtn)!!)
        waitFor { !CommonTasks.getSession().isOnline }
        assertEquals(false, online())
        settleBar()
        assertEquals(0, seekbar.progress)

        // Back at offline, the bar's track shows its offline layer alone.
        val track = seekbar.background as LayerDrawable
        val drawn = mutableListOf<Bitmap>()
        track.draw(object : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) { drawn += bitmap }
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) { drawn += bitmap }
        })
        assertEquals(listOf((track.getDrawable(0) as BitmapDrawable).bitmap), drawn)
    }

    @Test
    fun onASecondStartTheManageRequestCoachMarkTellsWhatItIsAndTheInboxMarkDoesNotComeAgain() {
        val next = signIn(backend)
        SettingsPreference.getOrCreate(RuntimeEnvironment.getApplication()).setManageRequestTooltipShowed(false)
        val home = Robolectric.buildActivity(HomeMainActivity::class.java, next).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.latestPopupWindow?.isShowing == true }
        val mark = app.latestPopupWindow.contentView
        assertEquals(home.getString(R.string.tooltip_title_manage_request), mark.findViewById<TextView>(R.id.onlineTitle).text.toString())
        tap(mark.findViewById(R.id.okTv))
        settleBar()
        assertSame(mark, app.latestPopupWindow.contentView)
        assertFalse(app.latestPopupWindow.isShowing)
    }

    @Test
    fun homeShowsTheUnseenCountToARideDriverWithNoRideInProgress() {
        // The stand-in's drivers can do rides; this one holds none.
        HomeRoutes.inbox.clear()
        val driver = backend.addDriver(PHONE, PASSWORD)
        for (day in 13..15) HomeRoutes.add(driver, "general", "Notice $day", "2026-12-${day}T10:00:00")
        val count = openHome(backend).findViewById<TextView>(R.id.unseenNotificationCountTv)
        waitFor { count.isShown }
        assertEquals("3", count.text.toString())
    }

    @Test
    fun theDrawerEntriesOpenTheirScreens() {
        // A birth date and gender on the profile: home's own status routing starts no profile update.
        backend.addDriver(PHONE, PASSWORD).settings.run { addProperty("date_of_birth", "1990-01-01"); addProperty("gender", 1) }
        val home = openHome(backend)
        val drawer = home.supportFragmentManager.fragments.first { it is HomeNavigationDrawerFragment }
        val views = FragmentHomeNavigationDrawerBinding.bind(drawer.requireView())
        // The entries ignore taps in the first second after they are set up.
        settleBar()
        // The drawer opens from the bar's menu button.
        fun reach(entry: View) {
            tap(home.findViewById(R.id.topMenuRl))
            // The drawer slides a step on each drawn frame; Robolectric draws none, so its frames are run here.
            val drawer = home.findViewById<DrawerLayout>(R.id.drawerLayout)
            repeat(40) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            tap(entry)
            settleBar()
        }
        fun open(entry: View): android.content.Intent {
            reach(entry)
            return shadowOf(home).nextStartedActivity
        }

        // The entry under Help opens the driver's profile, and says so.
        assertEquals(home.getString(R.string.home_nav_profile), (views.tvDrawerSupportRequest as TextView).text.toString())
        assertEquals(ProfileInfoActivity::class.java.name, open(views.tvDrawerSupportRequest).component!!.className)
        assertEquals(SettingHomeActivity::class.java.name, open(views.settingsTv).component!!.className)
        assertEquals(NotificationListActivity::class.java.name, open(views.inboxRl).component!!.className)
        assertEquals(AppDiagnosticsActivity::class.java.name, open(views.diagnosticsTv).component!!.className)
        assertEquals(InAppTrainingActivity::class.java.name, open(views.voiceTrainingTv).component!!.className)

        // The terms open in the app's browser, titled and on the terms page.
        val terms = open(views.termsOfServiceTv)
        val browser = Robolectric.buildActivity(IxdenixBrowserActivity::class.java, terms).setup().get()
        assertEquals(home.getString(R.string.title_terms_and_conditions), browser.supportActionBar!!.title)
        assertEquals(terms.getStringExtra("url"),
            shadowOf(ActivityIxdenixBrowserBinding.bind(browser.contentRoot()).webView).lastLoadedUrl)

        // The language entry offers the languages to choose from.
        reach(views.languageTv)
        assertTrue(dialogView(R.id.radioLangGroup)!!.isShown)
        tap(dialogView(R.id.closeLayout)!!)

        // Logout asks first, then signs out at the stand-in and opens login in a fresh task.
        reach(views.logoutTv)
        tap(dialogView(R.id.tv_title)!!)
        // (Home may meanwhile have asked this driver, who has no birth date, to complete the profile.)
        var login: android.content.Intent? = null
        waitFor {
            login = login ?: generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == LoginActivity::class.java.name }
            login != null
        }
        assertTrue(login!!.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(backend.received.contains("POST v2/auth/logout"))
        assertEquals(false, CommonTasks.getSession().isAutoAccept)
    }

    @Test
    fun theBarSendsOneRequestATapAndDecliningTheConfirmationKeepsTheDriverOnline() {
        val home = openHome(backend)
        val bar = home.findViewById<View>(R.id.home_bar)
        val toggle = bar.findViewById<View>(R.id.onlineSeekbarCardView)
        val seekbar = bar.findViewById<SeekBar>(R.id.driverOnlineOfflineSeekbar)
        fun requests() = backend.received.count { it == "PATCH v3/driver/online" }

        // A second tap while the bar is still moving is ignored.
        tap(toggle)
        toggle.performClick()
        waitFor { CommonTasks.getSession().isOnline }
        settleBar()
        assertEquals(1, requests())

        // The driver reads the confirmation (the bar meanwhile shows offline), then declines.
        tap(toggle)
        settleBar()
        tap(dialogView(R.id.llUploadBtn)!!)
        settleBar()
        assertEquals(true, CommonTasks.getSession().isOnline)
        assertEquals(100, seekbar.progress)
        assertEquals(1, requests())
    }

    @Test
    fun aDragCaughtMidTrackAndReleasedAtTheOfflineEndKeepsTheDriverOffline() {
        val home = openHome(backend)
        val seekbar = home.findViewById<View>(R.id.home_bar).findViewById<SeekBar>(R.id.driverOnlineOfflineSeekbar)
        settleBar()

        // The driver catches the bar half-way by its thumb and drags it to the offline end.
        seekbar.progress = 50
        val thumb = seekbar.thumb.bounds
        val y = seekbar.paddingTop + thumb.exactCenterY()
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to seekbar.paddingLeft - seekbar.thumbOffset + thumb.exactCenterX(),
            MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f).forEach { (action, x) ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { seekbar.dispatchTouchEvent(it) }.recycle()
        }
        settleBar()

        assertEquals(0, seekbar.progress)
        assertFalse(CommonTasks.getSession().isOnline)
        assertFalse(backend.received.contains("PATCH v3/driver/online"))
    }

    @Test
    fun logoutLeavesTheDriverSocketClosed() {
        signIn(backend)
        val app = DriverApplication.getInstance()!!
        AuthUtil.logout(app)
        // The app's socket helper holds no socket that a signed-out driver could be reached on.
        val helper = DriverApplication::class.java.getDeclaredField("socketInteractor").apply { isAccessible = true }.get(app)
        assertNull(helper.javaClass.getDeclaredField("webSocket").apply { isAccessible = true }.get(helper))
    }
}
