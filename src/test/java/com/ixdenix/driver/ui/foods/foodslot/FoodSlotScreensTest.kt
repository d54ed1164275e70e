package com.ixdenix.driver.ui.foods.foodslot

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityBookNewSlotBinding
import com.ixdenix.driver.databinding.ActivityFoodSlotHomeBinding
import com.ixdenix.driver.databinding.ActivitySlotDetailsBinding
import com.ixdenix.driver.databinding.ActivitySlotHistoryBinding
import com.ixdenix.driver.databinding.FragmentBaseReportIssueSubmitBinding
import com.ixdenix.driver.databinding.FragmentReportIssueListBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.BookNewSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.view.ConfirmBookingSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.view.FoodSlotHomeActivity
import com.ixdenix.driver.ui.foods.foodslot.reportissue.view.FoodSlottingReportIssueActivity
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.view.SlotDetailsActivity
import com.ixdenix.driver.ui.foods.foodslot.slothistory.view.SlotHistoryActivity
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.view.UpcomingBookingSlotActivity
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import com.ixdenix.stub.backend.FoodSlotRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/**
 * The delivery-slot screens against the stand-in: the slot home, booking a new slot through the
 * zone and sub-zone sheets and the day picker, confirming it, the upcoming and history lists, and
 * a slot's details with its issue report.
 */
@RunWith(RobolectricTestRunner::class)
class FoodSlotScreensTest {

    private lateinit var backend: BackendStub
    private lateinit var slots: FoodSlotRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        slots = FoodRoutes.register(backend).slots
        slots.addZone("1", "Gulshan")
        slots.addSubZone("1", "11", "Road 11")
    }

    @After
    fun stopBackend() = backend.stop()

    /** Adds two back-to-back slots on each of the next days; returns the ids of tomorrow's. */
    private fun addSlotsForTheWeek(): List<String> {
        val day = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        for (i in 0..8) {
            val date = format.format(day.time)
            slots.addSlot("11", "d${i}a", "${date}T10:00:00+0000", "${date}T12:00:00+0000")
            slots.addSlot("11", "d${i}b", "${date}T12:00:00+0000", "${date}T14:00:00+0000")
            slots.addSlot("11", "d${i}c", "${date}T14:00:00+0000", "${date}T16:00:00+0000")
            day.add(Calendar.DATE, 1)
        }
        return listOf("d1a", "d1b")
    }

    private fun book(slotId: String, status: String) =
        slots.book(backend.drivers.values.first(), slotId).apply { addProperty("status", status) }

    private inline fun <reified T : Activity> open(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    private fun RecyclerView.clickRow(position: Int, viewId: Int? = null) {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        tap(if (viewId == null) row else row.findViewById<View>(viewId))
    }

    /** Taps the selector until its sheet opens with rows (the list it shows loads first); returns the rows. */
    private fun openSheet(screen: FragmentActivity, selector: View): RecyclerView {
        var rows: RecyclerView? = null
        waitFor {
            tap(selector)
            screen.supportFragmentManager.executePendingTransactions()
            val sheet = screen.supportFragmentManager.fragments.lastOrNull { it is DialogFragment } as DialogFragment?
            rows = sheet?.view?.findViewById<RecyclerView>(R.id.zoneList)?.takeIf { it.adapter!!.itemCount > 0 }
            if (rows == null) sheet?.dismissNow()
            rows != null
        }
        return rows!!
    }

    /** The new-booking screen with the first zone, its first sub-zone and the day the picker offers chosen. */
    private fun openDay(): Pair<BookNewSlotActivity, ActivityBookNewSlotBinding> {
        val screen = open<BookNewSlotActivity>()
        val views = ActivityBookNewSlotBinding.bind(screen.contentRoot())
        openSheet(screen, views.zoneSelectorView).clickRow(0, R.id.radioButton)
        openSheet(screen, views.subZoneSelectorView).clickRow(0, R.id.radioButton)
        waitFor { views.dateSelectorView.hasOnClickListeners() }
        tap(views.dateSelectorView)
        screen.supportFragmentManager.executePendingTransactions()
        val picker = screen.supportFragmentManager.findFragmentByTag("any-picker-dialog") as DialogFragment
        tap(picker.requireView().findViewById<View>(com.ixdenix.datepicker.R.id.f))
        return screen to views
    }

    /** The title of the slot dialog showing, if any. */
    private fun slotDialogTitle() = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvTitle) != null }
        ?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    @Test
    fun theSlotHomeShowsTheNextBookingAndOpensTheSlotScreens() {
        signIn(backend)
        addSlotsForTheWeek()
        book("d1a", "pending")
        val home = open<FoodSlotHomeActivity>()
        val views = ActivityFoodSlotHomeBinding.bind(home.contentRoot())
        waitFor { views.subtitleText.text.isNotEmpty() }
        assertEquals("Gulshan, Road 11", views.subtitleText.text.toString())

        tap(views.bookedSlotInfo)
        val details = shadowOf(home).nextStartedActivity
        assertEquals(SlotDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("d1a", details.getStringExtra("slot_id"))
        tap(views.newBookingRl)
        assertEquals(BookNewSlotActivity::class.java.name, home.started())
        tap(views.bottomLayout)
        assertEquals(UpcomingBookingSlotActivity::class.java.name, home.started())
        tap(views.actionLayout)
        assertEquals(SlotHistoryActivity::class.java.name, home.started())
    }

    @Test
    fun bookingANewSlotGoesThroughZoneSubZoneDayAndSlotsWithinThePerCallLimit() {
        signIn(backend)
        addSlotsForTheWeek()
        val (screen, views) = openDay()
        assertEquals("Gulshan", views.zoneInput.text.toString())
        assertEquals("Road 11", views.subZoneInput.text.toString())
        waitFor { views.slotsRv.adapter != null }
        assertEquals(3, views.slotsRv.adapter!!.itemCount)

        views.slotsRv.clickRow(0)
        views.slotsRv.clickRow(1)
        views.slotsRv.clickRow(2)
        assertTrue(views.confirmBtn.isEnabled)
        // The limit's message lies over the buttons until it goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        tap(views.confirmBtn)
        val confirm = shadowOf(screen).nextStartedActivity
        assertEquals(ConfirmBookingSlotActivity::class.java.name, confirm.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val chosen = confirm.getSerializableExtra("time_slot_data") as ArrayList<Slot>
        // The third pick is over the per-call limit of two and is refused.
        assertEquals(2, chosen.size)
        assertEquals("Road 11", confirm.getStringExtra("sub_zone"))
    }

    @Test
    fun aDayWithoutSlotsAndADriverHoldingTheMostSlotsGetTheirMessageAndNoConfirm() {
        signIn(backend)
        val (empty, emptyViews) = openDay()
        waitFor { emptyViews.noAvailableTitleTv.text.toString() == empty.getString(2131952636) }
        assertEquals(View.VISIBLE, emptyViews.noAvailableRl.visibility)

        // The day gets slots, but the driver already holds as many as allowed.
        addSlotsForTheWeek()
        for (id in listOf("d5a", "d5b", "d5c")) book(id, "pending")
        val (full, views) = openDay()
        waitFor { views.noAvailableTitleTv.text.toString() == full.getString(2131952445) }
        assertEquals(full.getString(2131952445), views.noAvailableTitleTv.text.toString())
        assertEquals(View.VISIBLE, views.noAvailableRl.visibility)
        assertFalse(views.confirmBtn.isEnabled)
    }

    @Test
    fun confirmingBooksTheSlotsAndASlotTakenMeanwhileIsDroppedFromTheList() {
        signIn(backend)
        addSlotsForTheWeek()
        val other = backend.addDriver("01799999999", "other123")
        slots.book(other, "d1b")
        fun confirm(vararg ids: String): ConfirmBookingSlotActivity {
            val chosen = ArrayList(ids.map { Slot(it, slots.slots[it]!!.get("start_at").asString, slots.slots[it]!!.get("end_at").asString, "available") })
            val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
            val screen = open<ConfirmBookingSlotActivity>(ConfirmBookingSlotActivity.newIntent(caller, chosen, "16 December, 2026", "Gulshan", "Road 11"))
            tap(screen.findViewById<View>(R.id.firstText_0a38))
            waitFor { slotDialogTitle() != null }
            return screen
        }

        val refused = confirm("d1a", "d1b")
        assertEquals(refused.getString(R.string.slot_unavailable_title), slotDialogTitle())
        assertTrue(slots.bookings["d1a"] == null)

        ShadowDialog.reset()
        val booked = confirm("d1a")
        assertEquals(booked.getString(R.string.slot_booked_success_title), slotDialogTitle())
        assertEquals("pending", slots.bookings["d1a"]!!.get("status").asString)
    }

    @Test
    fun upcomingAndHistoryListTheBookingsUnderTheirDay() {
        signIn(backend)
        addSlotsForTheWeek()
        book("d1a", "pending")
        book("d1c", "pending")
        book("d0a", "completed")

        val upcoming = open<UpcomingBookingSlotActivity>()
        val list = ActivitySlotHistoryBinding.bind(upcoming.contentRoot()).recyclerView
        waitFor { list.adapter != null }
        assertEquals(3, list.adapter!!.itemCount)
        list.clickRow(2)
        val details = shadowOf(upcoming).nextStartedActivity
        assertEquals("d1c", details.getStringExtra("slot_id"))

        val history = open<SlotHistoryActivity>()
        val done = ActivitySlotHistoryBinding.bind(history.contentRoot())
        waitFor { done.recyclerView.adapter != null }
        assertEquals(2, done.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aCompletedSlotShowsItsStatsAndAnIssueReportedOnItFilesATicketAndMarksTheSlot() {
        signIn(backend)
        addSlotsForTheWeek()
        book("d0a", "completed").apply {
            addProperty("request_received", 4)
            addProperty("request_completed", 3)
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = open<SlotDetailsActivity>(SlotDetailsActivity.createSlotIntent(caller, "d0a"))
        val views = ActivitySlotDetailsBinding.bind(screen.contentRoot())
        waitFor { views.infoText14.text.toString() == "4" }
        assertEquals("75.0" + screen.getString(R.string.label_percentage_sign), views.infoText3.text.toString())

        tap(views.dateRow)
        val report = shadowOf(screen).nextStartedActivity
        assertEquals(FoodSlottingReportIssueActivity::class.java.name, report.component!!.className)
        assertEquals("d0a", report.getStringExtra("time_slot_id"))

        // The first issue of the slot issue file opens its form; the details are required.
        val issues = open<FoodSlottingReportIssueActivity>(report)
        waitFor { issues.supportFragmentManager.fragments.isNotEmpty() }
        FragmentReportIssueListBinding.bind(issues.supportFragmentManager.fragments.last().requireView()).issueList.clickRow(0, R.id.container)
        issues.supportFragmentManager.executePendingTransactions()
        val form = FragmentBaseReportIssueSubmitBinding.bind(issues.supportFragmentManager.fragments.last().requireView()).formView
        tap(form.getComponent(form.formSize - 1).view)
        assertEquals(0, backend.quests.tickets.size)
        descendants(form.getComponent(0).view).filterIsInstance<EditText>().first().setText("The app would not start it")
        tap(form.getComponent(form.formSize - 1).view)
        waitFor { issues.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(issues).resultCode)
        assertTrue(slots.bookings["d0a"]!!.get("is_reported").asBoolean)
        assertTrue(backend.quests.tickets.single().toString().contains("Time Slot Id d0a"))
    }

    @Test
    fun anIssueListTurnedAndComeBackToStillOpensItsIssue() {
        signIn(backend)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = Robolectric.buildActivity(FoodSlottingReportIssueActivity::class.java, FoodSlottingReportIssueActivity.createIntent(caller, "d0a")).setup()
        waitFor { controller.get().supportFragmentManager.fragments.isNotEmpty() }

        // Turned, the screen loads its list again; back shows the list the system made again.
        controller.recreate()
        val issues = controller.get()
        waitFor { issues.supportFragmentManager.backStackEntryCount == 2 }
        issues.onBackPressedDispatcher.onBackPressed()
        issues.supportFragmentManager.executePendingTransactions()
        FragmentReportIssueListBinding.bind(issues.supportFragmentManager.fragments.last().requireView()).issueList.clickRow(0, R.id.container)
        issues.supportFragmentManager.executePendingTransactions()
        // The tapped issue's form is shown (binding it throws when the tap did nothing).
        FragmentBaseReportIssueSubmitBinding.bind(issues.supportFragmentManager.fragments.last().requireView())
    }

    @Test
    fun pickingAnotherZoneDropsTheChosenSlotsAndTurnsConfirmOff() {
        signIn(backend)
        slots.addZone("2", "Banani")
        addSlotsForTheWeek()
        val (screen, views) = openDay()
        waitFor { views.slotsRv.adapter != null }
        views.slotsRv.clickRow(0)
        assertTrue(views.confirmBtn.isEnabled)

        openSheet(screen, views.zoneSelectorView).clickRow(1, R.id.radioButton)
        assertEquals("Banani", views.zoneInput.text.toString())
        // The slots were of Gulshan's sub-zone; none may go on under Banani.
        assertFalse(views.confirmBtn.isEnabled)
    }

    @Test
    fun theDayPickerOpenWhenTheScreenIsRecreatedClosesAndTheScreenStays() {
        signIn(backend)
        val controller = Robolectric.buildActivity(BookNewSlotActivity::class.java).setup()
        val views = ActivityBookNewSlotBinding.bind(controller.get().contentRoot())
        openSheet(controller.get(), views.zoneSelectorView).clickRow(0, R.id.radioButton)
        openSheet(controller.get(), views.subZoneSelectorView).clickRow(0, R.id.radioButton)
        waitFor { views.dateSelectorView.hasOnClickListeners() }
        tap(views.dateSelectorView)
        fun picker() = controller.get().supportFragmentManager.findFragmentByTag("any-picker-dialog")
        controller.get().supportFragmentManager.executePendingTransactions()
        assertNotNull(picker())

        // A rotation: the screen and the fragments it holds are made again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(picker())
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())
}
