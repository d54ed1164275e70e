/*
 * Shows commission slots in a horizontal list and highlights the slot whose time range contains
 * the given online time. Binding works out the selected index, installs a SlotAdapter, jumps to
 * that slot, and, if the next slot starts within five minutes, schedules a switch to it. Any
 * scroll posts a delayed check that brings the selected slot back into view if it has been
 * scrolled off screen. The check and the slot switch share one main-looper handler and the
 * selectedIndex field.
 */
package com.ixdenix.driver.utility.customview.widget.commission

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import adapters.SlotAdapter
import java.util.ArrayList
import java.util.Date
import models.CommissionSlot
import models.CommissionSlotConfig
import utils.CrashLogger
import utils.TimeUtils

class CommissionWidget(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    private lateinit var rvCommissionSlots: RecyclerView
    private val layoutManager = LinearLayoutManager(context)
    /**
     * Uses the main looper so delayed tasks run on the UI thread, where the RecyclerView calls
     * must happen.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can cancel a pending check.
     */
    private val autoScrollTask = Runnable { checkSlotVisibility() }
    /**
     * Stays null when no slot contains the online time, and then the visibility check does
     * nothing.
     */
    private var selectedIndex: Int? = null
    /**
     * Kept so a later bind can cancel the previous pending slot switch.
     */
    private var slotSwitchTask: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.widget_ixdenix_commission,
            this,
            true
        )
        bindViews()
        setupLayoutManager()
        setupScrollListener()
    }

    private fun bindViews() {
        rvCommissionSlots = findViewById(R.id.rvCommissionSlots)
    }

    private fun setupLayoutManager() {
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rvCommissionSlots.layoutManager = layoutManager
    }

    private fun setupScrollListener() {
        rvCommissionSlots.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll event re-posts the check, so it fires AUTO_SCROLL_DELAY_MS after the
                // last scroll.
                startAutoScroll()
            }
        })
    }

    private fun startAutoScroll() {
        try {
            // Removing the task first leaves at most one check pending.
            handler.removeCallbacks(autoScrollTask)
            handler.postDelayed(
                autoScrollTask,
                AUTO_SCROLL_DELAY_MS
            )
        } catch (e: Exception) {
            CrashLogger.reporter().logException(e)
        }
    }

    private fun stopAutoScroll() {
        try {
            handler.removeCallbacks(autoScrollTask)
        } catch (e: Exception) {
            CrashLogger.reporter().logException(e)
        }
    }

    private fun checkSlotVisibility() {
        try {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val selectedIndex = selectedIndex ?: return
            // Example: if items 2 to 4 are visible and slot 0 is selected, the list scrolls back
            // to slot 0.
            if (selectedIndex !in first..last) {
                rvCommissionSlots.smoothScrollToPosition(selectedIndex)
            }
        } catch (e: Exception) {
            CrashLogger.reporter().logException(e)
        } finally {
            // Runs even when no scroll was needed or an exception was logged.
            stopAutoScroll()
        }
    }

    /**
     * Shows the slots of [commissionSlotConfig] and highlights the slot
     * that contains [onlineTime].
     */
    fun setCommissionSlots(commissionSlotConfig: CommissionSlotConfig, onlineTime: Long) {
        bindSlots(onlineTime, commissionSlotConfig)
    }

    private fun bindSlots(onlineTime: Long, slot: CommissionSlotConfig) {
        val slots = slot.slots()
        // The first slot in list order whose range contains the time is selected.
        selectedIndex = findCurrentSlotIndex(slots, onlineTime)
        val adapter = SlotAdapter(slots, selectedIndex)
        rvCommissionSlots.adapter = adapter
        // Jumps without animation so the highlighted slot is on screen straight away.
        selectedIndex?.let { rvCommissionSlots.scrollToPosition(it) }
        scheduleScrollToSlot(slots, onlineTime, adapter)
    }

    private fun findCurrentSlotIndex(slots: ArrayList<CommissionSlot>, onlineTime: Long): Int? {
        // Minute precision in 12-hour form; if formatting yields null, no slot is selected.
        val fullTime = TimeUtils.formatMillisToDate(onlineTime, "hh:mm a") ?: return null
        slots.forEachIndexed { i, slot ->
            val start = parseSlotTime(slot.startTime())
            val end = parseSlotTime(slot.endTime())
            // Slots whose start or end cannot be parsed are skipped.
            if (start != null && end != null) {
                if (TimeUtils.isBetween(fullTime, start, end)) return i
            }
        }
        return null
    }

    private fun findNextSlot(
        slots: ArrayList<CommissionSlot>,
        onlineTime: Long
    ): Pair<Int?, Long?> {
        // Seconds are included here, unlike the minute-only match above.
        val currentTime = TimeUtils.formatMillisToDate(onlineTime, "hh:mm:ss a")
            ?: return Pair(null, null)

        slots.forEachIndexed { i, slot ->
            val slotTime = parseSlotTime(slot.startTime()) ?: return@forEachIndexed
            val (notStarted, diff) = TimeUtils.compareTimes(currentTime, slotTime)
            // Returns the first slot in list order that compareTimes reports as not yet started,
            // together with the diff it returned.
            if (notStarted) return Pair(i, diff)
        }
        return Pair(null, null)
    }

    private fun scheduleScrollToSlot(slots: ArrayList<CommissionSlot>, onlineTime: Long, adapter: SlotAdapter) {
        slotSwitchTask?.let { handler.removeCallbacks(it) }
        slotSwitchTask = null
        val (index, ms) = findNextSlot(slots, onlineTime)
        // 5 * 60 * 1000 = 300000 ms. For example, a next slot 120000 ms away is scheduled, while
        // one 10 minutes away is not.
        if (ms != null && ms < 5 * 60 * 1000L) {
            val task = Runnable { scrollToSlotAndNotify(index, adapter) }
            slotSwitchTask = task
            handler.postDelayed(task, ms)
        }
    }

    private fun scrollToSlotAndNotify(index: Int?, adapter: SlotAdapter) {
        // Index is non-null here because findNextSlot returns either both values or neither, and a
        // task is only posted when ms is set.
        selectedIndex = index
        rvCommissionSlots.smoothScrollToPosition(selectedIndex!!)
        adapter.setSelectedPosition(selectedIndex!!)
    }

    // Slot times without minutes (e.g. "5 PM") are expanded to "5:00 PM" before parsing.
    private fun parseSlotTime(time: String): Date? {
        // Only the missing colon is checked, so any time that already contains a colon is passed
        // on unchanged.
        val withMinutes = if (time.split(":").size == 1) time.replace(" ", ":00 ") else time
        return TimeUtils.parseDate(withMinutes, "hh:mm a")
    }

    companion object {
        /**
         * Wait after the last scroll before checking whether the selected slot is still visible.
         */
        private const val AUTO_SCROLL_DELAY_MS = 5000L
    }
}
