/*
 * Shows a three-column wheel time picker in a dialog: hours 01–12, minutes 00–59 and an AM/PM
 * column padded with blank rows. The setters store limits, texts and a callback before the view
 * exists, and onViewCreated then fills the lists, picks and bolds a start time, builds the
 * adapters and scrolls each wheel there. Scroll listeners keep the selected values and title in
 * step and, when the minimum is enabled, flag hours and minutes before it through setIsSelected.
 * Confirm reports the selection only once no wheel is still being scrolled by the user.
 */
package com.ixdenix.timepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.common.CalendarItem
import com.ixdenix.common.IxdenixRecyclerView
import com.ixdenix.common.adapter.CyclicCalendarAdapter
import com.ixdenix.datepicker.R
import com.ixdenix.timepicker.model.Time
import com.ixdenix.timepicker.model.TimeConfig
import java.text.SimpleDateFormat
import java.util.Locale

class IxdenixTimePickerDialog : DialogFragment(), TimePickerProtocol {

    private lateinit var tvPickerTitle: TextView
    private lateinit var rvHour: IxdenixRecyclerView
    private lateinit var rvMinute: IxdenixRecyclerView
    private lateinit var rvMeridiem: IxdenixRecyclerView

    /**
     * populateLists appends to these lists, so after it runs hours has 12 entries, minutes has 60
     * and meridiems has 4.
     */
    private val hours = ArrayList<CalendarItem>()
    private val minutes = ArrayList<CalendarItem>()
    private val meridiems = ArrayList<CalendarItem>()

    /**
     * Starts null, but populateLists sets minimumTimeConfig to 12:00 AM when no minimum was given,
     * so later code reads it with !!.
     */
    private var minimumTimeConfig: TimeConfig? = null
    private var maximumTimeConfig: TimeConfig? = null
    private var minimumEnabled: Boolean = false
    private var callback: TimePickerDialogCallback? = null

    /**
     * updateSelectedValue writes these from the wheels, and confirmSelection hands them to the
     * callback.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    private var selectedMeridiem = ""
    private var selectedTimeText = ""

    /**
     * List index of the bold item in each column. highlightItem unbolds the entry at this index,
     * so it must be valid once populateLists has run.
     */
    private var hourIndex = -1
    private var minuteIndex = -1
    private var meridiemIndex = -1

    /**
     * An empty value keeps the layout's text. For the title, updateSelectedValue shows the
     * selected time instead.
     */
    private var titleText = ""
    private var confirmText = ""
    private var cancelText = ""

    private lateinit var hourAdapter: CyclicCalendarAdapter
    private lateinit var minuteAdapter: CyclicCalendarAdapter
    private lateinit var meridiemAdapter: RegularCalendarAdapter

    interface TimePickerDialogCallback {
        fun onTimeSelected(hour: Int, minute: Int, meridiem: String, timeText: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before the dialog's content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.c, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons(view)
        rvMeridiem = view.findViewById(R.id.m)
        rvMinute = view.findViewById(R.id.n)
        rvHour = view.findViewById(R.id.l)
        tvPickerTitle = view.findViewById(R.id.r)
        if (titleText.isNotEmpty()) tvPickerTitle.text = titleText
        // The lists and start indices must exist before setupRecyclerViews builds adapters over
        // them and scrolls to those indices.
        populateLists()
        setupRecyclerViews()
    }

    private fun bindButtons(view: View) {
        val btnConfirm = view.findViewById<TextView>(R.id.g)
        val btnCancel = view.findViewById<TextView>(R.id.d)
        if (confirmText.isNotEmpty()) btnConfirm.text = confirmText
        if (cancelText.isNotEmpty()) btnCancel.text = cancelText
        btnCancel.setOnClickListener { dismiss() }
        btnConfirm.setOnClickListener { confirmSelection() }
    }

    private fun populateLists() {
        // 00 goes first, then 01–12 share the hour loop and 13–59 follow, so minutes[n] holds n
        // and hours[n] holds n+1.
        minutes.add(Time(String.format("%02d", 0)))
        for (hour in 1..12) {
            hours.add(Time(String.format("%02d", hour)))
            minutes.add(Time(String.format("%02d", hour)))
        }
        for (minute in 13..59) {
            minutes.add(Time(String.format("%02d", minute)))
        }
        // Empty entries pad the meridiem column so AM/PM can sit in the middle
        meridiems.add(Time(""))
        meridiems.add(Time("AM"))
        meridiems.add(Time("PM"))
        meridiems.add(Time(""))

        // The preset time is used only when it lies after the minimum time
        val startConfig = when {
            minimumTimeConfig != null && maximumTimeConfig != null -> {
                val formatter = SimpleDateFormat("hh:mm a", Locale.US)
                val maxTime = formatter.parse(maximumTimeConfig!!.formattedTime())
                val minTime = formatter.parse(minimumTimeConfig!!.formattedTime())
                if (maxTime != null && maxTime.after(minTime)) maximumTimeConfig!! else minimumTimeConfig!!
            }
            minimumTimeConfig != null -> minimumTimeConfig!!
            else -> {
                val defaultConfig = TimeConfig(12, 0, "AM")
                minimumTimeConfig = defaultConfig
                maximumTimeConfig ?: defaultConfig
            }
        }
        // For 02:15 PM this bolds hours[1] ("02"), minutes[15] and meridiems[2]. AM and PM are at
        // indices 1 and 2 because the blanks take 0 and 3.
        hours[startConfig.hour - 1].setIsBold(true)
        minutes[startConfig.minute].setIsBold(true)
        val startMeridiemIndex = if (startConfig.meridiem == "AM") 1 else 2
        meridiems[startMeridiemIndex].setIsBold(true)
        hourIndex = startConfig.hour - 1
        minuteIndex = startConfig.minute
        meridiemIndex = startMeridiemIndex
    }

    private fun setupRecyclerViews() {
        hourAdapter = CyclicCalendarAdapter(requireContext(), hours)
        rvHour.layoutManager = LinearLayoutManager(requireContext())
        rvHour.adapter = hourAdapter
        rvHour.setUpSnappingWheel()
        rvHour.setItemCount(hours.size)

        minuteAdapter = CyclicCalendarAdapter(requireContext(), minutes)
        rvMinute.layoutManager = LinearLayoutManager(requireContext())
        rvMinute.adapter = minuteAdapter
        rvMinute.setUpSnappingWheel()
        rvMinute.setItemCount(minutes.size)

        // The meridiem column uses a plain adapter, while hours and minutes use the cyclic one.
        meridiemAdapter = RegularCalendarAdapter(meridiems)
        rvMeridiem.layoutManager = LinearLayoutManager(requireContext())
        rvMeridiem.adapter = meridiemAdapter
        rvMeridiem.setUpSnappingWheel()
        rvMeridiem.setItemCount(meridiems.size)

        scrollToSelectedPositions()
        attachScrollListeners()
        // Posted so the title is filled after the scrolls queued above have been handled.
        rvMeridiem.post { updateSelectedValue() }
    }

    private fun scrollToSelectedPositions() {
        // Hour and minute targets are offset from initialVisiblePosition, but the meridiem target
        // is not, and each subtracts one from the index. For example, minuteIndex 15 asks for
        // initialVisiblePosition + 14.
        rvHour.scrollToPosition(rvHour.initialVisiblePosition + hourIndex - 1)
        rvMinute.scrollToPosition(rvMinute.initialVisiblePosition + minuteIndex - 1)
        rvMeridiem.scrollToPosition(meridiemIndex - 1)
    }

    private fun attachScrollListeners() {
        // Each listener recomputes the selection on any scroll state change. When a user scroll
        // settles, it first reapplies the minimum limits, then moves the bold mark to the middle
        // item and stores that index.
        rvHour.addScrollListener(object : IxdenixRecyclerView.ScrollListener {
            override fun onScrollStateChanged() {
                updateSelectedValue()
            }

            override fun onUserScrollSettled() {
                enforceMeridiemLimit()
                val middlePosition = rvHour.middleVisiblePosition
                highlightItem(hours, middlePosition, hourIndex, hourAdapter)
                hourIndex = middlePosition
            }
        })

        rvMinute.addScrollListener(object : IxdenixRecyclerView.ScrollListener {
            override fun onScrollStateChanged() {
                updateSelectedValue()
            }

            override fun onUserScrollSettled() {
                enforceMeridiemLimit()
                val middlePosition = rvMinute.middleVisiblePosition
                highlightItem(minutes, middlePosition, minuteIndex, minuteAdapter)
                minuteIndex = middlePosition
            }
        })

        rvMeridiem.addScrollListener(object : IxdenixRecyclerView.ScrollListener {
            override fun onScrollStateChanged() {
                updateSelectedValue()
            }

            override fun onUserScrollSettled() {
                enforceMeridiemLimit()
                val middlePosition = rvMeridiem.middleVisiblePosition
                highlightItem(meridiems, middlePosition, meridiemIndex, meridiemAdapter)
                meridiemIndex = middlePosition
            }
        })
    }

    /**
     * Does nothing unless the minimum is enabled. With a PM minimum, the AM entry gets
     * setIsSelected(false), and the meridiem wheel smooth-scrolls to 3 when its positionActual is
     * 1.
     */
    private fun enforceMeridiemLimit() {
        if (minimumEnabled) {
            if (minimumTimeConfig!!.meridiem == "PM") {
                meridiems[1].setIsSelected(false)
                meridiemAdapter.notifyItemChanged(1)
                if (rvMeridiem.positionActual == 1) rvMeridiem.smoothScrollToPosition(3)
            }
            applyMinimumLimits()
        }
    }

    /**
     * A PM minimum, or a meridiem positionActual of 1, runs limitHours. A positionActual of 2
     * marks every hour selectable, and any other value leaves hours as they are. Minutes are
     * checked afterwards in every case.
     */
    private fun applyMinimumLimits() {
        if (minimumTimeConfig!!.meridiem == "PM") {
            limitHours()
        } else if (rvMeridiem.positionActual == 1) {
            limitHours()
        } else if (rvMeridiem.positionActual == 2) {
            for (item in hours) {
                item.setIsSelected(true)
            }
            hourAdapter.notifyDataSetChanged()
        }
        clampMinutes()
    }

    private fun limitHours() {
        val hourPos = rvHour.position
        // A minimum hour of 12 marks every hour selectable and returns without scrolling.
        if (minimumTimeConfig!!.hour == 12) {
            for (item in hours) {
                item.setIsSelected(true)
            }
            hourAdapter.notifyDataSetChanged()
            return
        }
        // Flags hours[0] through hours[minimum-2] plus hours[11]. For a minimum of 3, that is 01,
        // 02 and 12.
        val unavailableHours = minimumTimeConfig!!.hour - 1
        var index = 0
        while (index < unavailableHours) {
            hours[index].setIsSelected(false)
            index++
        }
        hours[11].setIsSelected(false)
        hourAdapter.notifyDataSetChanged()
        // The offset is negative when the position is below minimum - 1, so subtracting it scrolls
        // forward. For example, minimum 5 at position 1 gives an offset of -4 and a target of
        // positionActual + 4.
        val offset = hourPos - minimumTimeConfig!!.hour
        if (hourPos < minimumTimeConfig!!.hour - 1) {
            rvHour.smoothScrollToPosition(rvHour.positionActual - offset)
        } else if (hourPos == 11) {
            rvHour.smoothScrollToPosition(rvHour.positionActual + minimumTimeConfig!!.hour + 1)
        }
    }

    /**
     * Flags minutes[0] through minutes[minimum-1], so a minimum minute of 20 flags 00–19. When the
     * position is below the minimum, the offset is negative: position 5 against 20 gives -16, and
     * the target is positionActual + 16.
     */
    private fun limitMinutes() {
        val minutePos = rvMinute.position
        var index = 0
        while (index < minimumTimeConfig!!.minute) {
            minutes[index].setIsSelected(false)
            index++
        }
        minuteAdapter.notifyDataSetChanged()
        if (minutePos < minimumTimeConfig!!.minute) {
            val offset = minutePos - minimumTimeConfig!!.minute - 1
            rvMinute.smoothScrollToPosition(rvMinute.positionActual - offset)
        }
    }

    private fun clampMinutes() {
        // Adds 1 to the position because hours[0] is "01". Minutes are limited only at the minimum
        // hour with the minimum's meridiem; otherwise all of them are marked selectable again.
        val isMinHour = rvHour.position + 1 == minimumTimeConfig!!.hour
        val isMinMeridiem = isMinHour && meridiems[rvMeridiem.position].value == minimumTimeConfig!!.meridiem
        if (isMinHour && isMinMeridiem) {
            limitMinutes()
        } else {
            for (item in minutes) {
                item.setIsSelected(true)
            }
            minuteAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads the middle visible item of each wheel. Integer.valueOf turns "08" into 8 while the
     * text keeps "08", as in "08:05 PM". A blank padding row gives an empty meridiem.
     */
    private fun updateSelectedValue() {
        if (hours.isEmpty()) return
        if (minutes.isEmpty()) return
        val hourText = hours[rvHour.middleVisiblePosition].value
        selectedHour = Integer.valueOf(hourText)
        val minuteText = minutes[rvMinute.middleVisiblePosition].value
        selectedMinute = Integer.valueOf(minuteText)
        selectedMeridiem = meridiems[rvMeridiem.middleVisiblePosition].value
        selectedTimeText = "$hourText:$minuteText $selectedMeridiem"
        tvPickerTitle.text = if (titleText.isEmpty()) selectedTimeText else titleText
    }

    /**
     * Refreshes the whole adapter after moving the bold mark. The caller then stores
     * middlePosition, so the next call unbolds the right item.
     */
    private fun highlightItem(
        items: ArrayList<CalendarItem>,
        middlePosition: Int,
        previousIndex: Int,
        adapter: RecyclerView.Adapter<*>
    ) {
        items[previousIndex].setIsBold(false)
        items[middlePosition].setIsBold(true)
        adapter.notifyDataSetChanged()
    }

    private fun confirmSelection() {
        // With no callback, or while any wheel is still under a user scroll, a tap on confirm does
        // nothing and the dialog stays open.
        if (callback != null && isSelectionSettled()) {
            callback?.onTimeSelected(selectedHour, selectedMinute, selectedMeridiem, selectedTimeText)
            dismiss()
        }
    }

    private fun isSelectionSettled(): Boolean {
        return !rvHour.isUserScrolling() &&
            !rvMinute.isUserScrolling() &&
            !rvMeridiem.isUserScrolling() &&
            selectedTimeText.isNotEmpty()
    }

    /**
     * The start time is chosen from the limits only in populateLists, so they need to be set
     * before the view is created.
     */
    fun setMinimumTime(hour: Int, minute: Int, meridiem: String) {
        minimumTimeConfig = TimeConfig(hour, minute, meridiem)
    }

    fun setMaximumTime(hour: Int, minute: Int, meridiem: String) {
        maximumTimeConfig = TimeConfig(hour, minute, meridiem)
    }

    /**
     * Expects "hh:mm AM" or "hh:mm PM" by position: characters 0–1 are the hour, 3–4 the minute
     * and 6 onward the meridiem, so "07:45 PM" gives 7, 45 and PM. Values out of range keep the
     * previous minimum, and a short or non-numeric string falls back to 12:00 AM.
     */
    fun setMinimumTime(time: String) {
        try {
            val hour = time.substring(0, 2).toInt()
            val minute = time.substring(3, 5).toInt()
            val meridiem = time.substring(6)
            if (hour in 1..12 && minute in 0..59 && (meridiem == "AM" || meridiem == "PM")) {
                minimumTimeConfig = TimeConfig(hour, minute, meridiem)
            }
        } catch (e: Exception) {
            minimumTimeConfig = TimeConfig(12, 0, "AM")
        }
    }

    /**
     * Parses and falls back the same way as the string form of setMinimumTime, but sets the
     * maximum.
     */
    fun setMaximumTime(time: String) {
        try {
            val hour = time.substring(0, 2).toInt()
            val minute = time.substring(3, 5).toInt()
            val meridiem = time.substring(6)
            if (hour in 1..12 && minute in 0..59 && (meridiem == "AM" || meridiem == "PM")) {
                maximumTimeConfig = TimeConfig(hour, minute, meridiem)
            }
        } catch (e: Exception) {
            maximumTimeConfig = TimeConfig(12, 0, "AM")
        }
    }

    /**
     * When this is off, the minimum only affects the start time, and no hour or minute is flagged
     * during scrolling.
     */
    fun setMinimumEnabled(enabled: Boolean) {
        minimumEnabled = enabled
    }

    fun setCallback(listener: TimePickerDialogCallback) {
        this.callback = listener
    }

    fun setTitleText(title: String) {
        this.titleText = title
    }

    fun setConfirmText(text: String) {
        this.confirmText = text
    }

    fun setCancelText(text: String) {
        this.cancelText = text
    }
}
