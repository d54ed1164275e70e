package com.ixdenix.driver.ui.core.quickaction

import android.content.ComponentName
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdenix.driver.databinding.ActivityAppDiagnosticsBinding
import com.ixdenix.driver.databinding.DialogInsuranceInfoBinding
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.insurance.view.InsuranceBottomSheet
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityHotzoneScheduleBinding
import com.ixdenix.driver.databinding.ActivityInAppTrainingBinding
import com.ixdenix.driver.databinding.FragmentQuickActionBottomsheetBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.diagnostics.view.AppDiagnosticsActivity
import com.ixdenix.driver.ui.core.hotzoneschedule.view.HotZoneScheduleActivity
import com.ixdenix.driver.ui.core.inapptraining.view.InAppTrainingActivity
import com.ixdenix.driver.ui.core.loading
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.profile.updateprofile.view.UpdateProfileActivity
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.tap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.ui.core.quickaction.view.QuickActionBottomSheetFragment
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.audioutils.AudioFileUtils
import com.ixdenix.driver.utility.musicplayer.service.MusicPlayBackService
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.EarningRoutes
import com.ixdenix.stub.backend.HomeRoutes
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

/**
 * The quick-action sheet on the home screen: it shows today's earnings, and its rows open the screens beside
 * home, which show what the back end holds.
 */
@RunWith(RobolectricTestRunner::class)
class QuickActionTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        HomeRoutes.hotZones.clear()
        HomeRoutes.trainingAudios.clear()
        HomeRoutes.stickies.clear()
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() {
        FirebaseRemoteConfig.published.clear()
        backend.stop()
    }

    /** Opens home and pulls its quick-action sheet up, as a driver does; returns the sheet's views. */
    private fun openSheet(home: HomeMainActivity): FragmentQuickActionBottomsheetBinding {
        val sheet = home.supportFragmentManager.fragments.first { it is QuickActionBottomSheetFragment }
        BottomSheetBehavior.from(home.findViewById<View>(R.id.quick_action_bottom_sheet_container)).state = BottomSheetBehavior.STATE_EXPANDED
        return FragmentQuickActionBottomsheetBinding.bind(sheet.requireView())
    }

    /** Taps a row of the home screen's quick-action sheet; returns the intent it starts. */
    private fun tapRow(row: (FragmentQuickActionBottomsheetBinding) -> View): android.content.Intent {
        val home = openHome(backend)
        tap(row(openSheet(home)))
        // Home's status may open the profile step too, before or after: the row's screen is the other one.
        return generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className != UpdateProfileActivity::class.java.name }
    }

    /** The row the list shows at a position, once it has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.also { assertTrue(it.isShown && it.height > 0) }
    }

    @Test
    fun hotZoneRowOpensTheDriversCitysDropOffZones() {
        // The driver works in city 7; only that city's zones may come back.
        backend.addDriver(PHONE, PASSWORD).settings.run { addProperty("name", "Karim"); addProperty("city_id", "7") }
        FirebaseRemoteConfig.published["show_hotzone_icon"] = "true"
        HomeRoutes.hotZones["1"] = mutableListOf(JsonParser.parseString("""{"name":"Elsewhere","event":"dropoff","rules":[]}""").asJsonObject)
        val intent = tapRow { it.destinationHotZoneView }
        assertEquals(HotZoneScheduleActivity::class.java.name, intent.component!!.className)
        HomeRoutes.hotZones["7"] = mutableListOf(
            JsonParser.parseString("""{"name":"Airport","event":"dropoff","rules":[{"hours":{"gte":8,"lte":10},"commission_pct":5}]}""").asJsonObject,
            JsonParser.parseString("""{"name":"Station","event":"pickup","rules":[]}""").asJsonObject)

        val screen = Robolectric.buildActivity(HotZoneScheduleActivity::class.java, intent).setup().get()
        val list = ActivityHotzoneScheduleBinding.bind(screen.contentRoot()).recyclerView
        waitFor { list.adapter?.itemCount == 2 }

        assertEquals(2, list.adapter?.itemCount)
        assertFalse(screen.window.decorView.loading())
        assertEquals("Airport", list.row(1).findViewById<TextView>(R.id.tvTitleRegularWithGrayColor).text.toString())
    }

    @Test
    fun trainingRowOpensTheVoiceTrainingAudios() {
        val intent = tapRow { it.inAppAudioView }
        assertEquals(InAppTrainingActivity::class.java.name, intent.component!!.className)
        // The screen's media browser binds the app's playback service, as Android would.
        val app = RuntimeEnvironment.getApplication()
        val player = Robolectric.buildService(MusicPlayBackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicPlayBackService::class.java),
            player.onBind(android.content.Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        HomeRoutes.addTrainingAudio(3, "Greeting the rider", ByteArray(6000) { it.toByte() })

        val screen = Robolectric.buildActivity(InAppTrainingActivity::class.java, intent).setup().get()
        val list = ActivityInAppTrainingBinding.bind(screen.contentRoot()).recyclerView
        waitFor { list.adapter?.itemCount == 1 }

        assertEquals("Greeting the rider", list.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(screen.window.decorView.loading())

        // A tap fetches the audio's bytes (its row then shows it downloaded), the next tap plays it
        // (Robolectric's media session passes no commands on to the player service, so the row tells it).
        fun icon() = shadowOf(list.row(0).findViewById<ImageView>(R.id.imgStatus).drawable).createdFromResId
        tap(list.row(0))
        waitFor { icon() == R.drawable.drawable_08036e }
        tap(list.row(0))
        waitFor { icon() == R.drawable.drawable_080356 }
        assertEquals(R.drawable.drawable_080356, icon())
    }

    @Test
    fun aTrainingAudioSentWithoutItsLengthStillFinishesDownloading() {
        // A file host that streams the file (chunked) gives no content length.
        val body = Buffer().write(ByteArray(6000) { it.toByte() }).asResponseBody(null, -1)
        val last = AudioFileUtils.downloadAudio(body, "https://files.example/training/3", "en").test()
            .assertComplete().values().last()

        assertEquals(1.0f, last.progress)
        assertEquals(6000L, File(last.filePath!!).length())
    }

    @Test
    fun notGettingRequestsRowOpensDiagnosticsWhichFindsNoInternetHere() {
        FirebaseRemoteConfig.published["enable_today_diagnostic"] = "true"
        val intent = tapRow { it.notGettingRequestView }
        assertEquals(AppDiagnosticsActivity::class.java.name, intent.component!!.className)

        // The internet check pings through the device's ping tool, which this machine lacks: the
        // first check fails, and its dialog's OK brings back the run-test button.
        val screen = Robolectric.buildActivity(AppDiagnosticsActivity::class.java, intent).setup().get()
        val views = ActivityAppDiagnosticsBinding.bind(screen.contentRoot())
        tap(views.welcomeBinding.firstText)
        waitFor { dialogView(R.id.tv_title) != null }
        assertEquals(screen.getString(R.string.needs_fix), views.contentBinding.internetStatusTv.text.toString())
        tap(dialogView(R.id.tv_title)!!)
        assertEquals(View.VISIBLE, views.contentBinding.runTestTv.visibility)
    }

    @Test
    fun insuranceRowShowsTheCitysInsuranceAndItsLink() {
        val text = """{"en":{"msg":"%s"},"bn":{"msg":"%s"},"ne":{"msg":"%s"}}"""
        fun t(msg: String) = text.format(msg, msg, msg)
        FirebaseRemoteConfig.published["insurance_config"] = """[{"city":[7],"insurance":{"todays_details":${t("Insured today")},
            "title":${t("Trip insurance")},"short_desc":${t("Covers every trip")},"benefits":[${t("Hospital")},${t("Accident")}],
            "url_learn_more":"https://insurance.example/more"}}]"""
        backend.addDriver(PHONE, PASSWORD).settings.run { addProperty("name", "Karim"); addProperty("city_id", "7") }
        val controller = Robolectric.buildActivity(HomeMainActivity::class.java, signIn(backend)).setup()
        val home = controller.get()
        waitFor { home.supportFragmentManager.fragments.any { it is HomeFragment } }
        val sheet = home.supportFragmentManager.fragments.first { it is QuickActionBottomSheetFragment }
        val row = openSheet(home).insuranceView
        assertEquals("Insured today", row.findViewById<TextView>(R.id.txt_title).text.toString())

        tap(row)
        waitFor { sheet.childFragmentManager.fragments.any { it is InsuranceBottomSheet } }
        val info = DialogInsuranceInfoBinding.bind(sheet.childFragmentManager.fragments.first { it is InsuranceBottomSheet }.requireView())
        assertEquals("Trip insurance", info.label3.text.toString())
        assertEquals(2, info.recyclerView.adapter!!.itemCount)
        tap(info.label1)
        val link = shadowOf(home).nextStartedActivity
        assertEquals(IxdenixBrowserActivity::class.java.name, link.component!!.className)
        assertEquals("https://insurance.example/more", link.getStringExtra("url"))
        assertEquals("Insurance details", Robolectric.buildActivity(IxdenixBrowserActivity::class.java, link).setup().get().supportActionBar!!.title)

        // Turned with the insurance up, home shows it again with the same insurance.
        controller.recreate()
        val again = controller.get().supportFragmentManager.fragments.first { it is QuickActionBottomSheetFragment }
        fun restored() = again.childFragmentManager.fragments.firstOrNull { it is InsuranceBottomSheet }?.view
        waitFor { restored() != null }
        assertEquals("Trip insurance", DialogInsuranceInfoBinding.bind(restored()!!).label3.text.toString())
    }

    @Test
    fun homeOpensWithoutAnErrorShowingTodaysEarningsAndTheMapsCards() {
        val earnings = EarningRoutes.register(backend)
        val driver = backend.addDriver(PHONE, PASSWORD).also { it.settings.addProperty("name", "Karim") }
        earnings.addOrder(driver, 1, LocalDate.now().toString(), 350.0, 0.0, true)
        earnings.addOrder(driver, 3, LocalDate.now().minusDays(1).toString(), 90.0, 0.0, true)
        HomeRoutes.stickies["map"] = mutableListOf(JsonParser.parseString("""{"type":"TEXT","title":"Eid bonus","body":"Drive 5 trips","link":""}""").asJsonObject)
        val home = openHome(backend)
        val today = openSheet(home).todayEarningView.findViewById<TextView>(R.id.todayAmountText)
        waitFor { today.text.toString() == "Bdt350" }

        assertEquals("Bdt350", today.text.toString())
        val cards = home.findViewById<RecyclerView>(R.id.good_news_recycler_view)
        waitFor { cards.adapter?.itemCount == 1 }
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(HomeRoutes.devices.containsKey(driver.id))
    }
}
