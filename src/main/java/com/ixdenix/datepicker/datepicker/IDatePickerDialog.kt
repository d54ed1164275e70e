/*
 * Shows a full-screen dialog with three cyclic wheels for day, month and year, keeps the selection
 * inside optional minDate and maxDate strings, and reports the chosen date to a
 * DatePickerCallback. Builder.build fills in a missing selected date and hands its values to
 * create, which copies them through the setters. onCreateView then builds dateConfig, fills the
 * item lists, attaches adapters, scrolls to the selected date and only afterwards adds scroll
 * listeners. When a wheel settles, scrollYearList, updateMonthRange, updateDayRange and
 * adjustDayScroll run in that order: each enables items through isSelected and scrolls back into
 * range, ending in syncSelectionFromLists, which refreshes the shared day, month and year fields
 * and the title. Confirm reports those fields only when no wheel is moving and isDateValid holds.
 */
package com.ixdenix.datepicker.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.common.CalendarItem
import com.ixdenix.common.IxdenixRecyclerView
import com.ixdenix.common.adapter.CyclicCalendarAdapter
import com.ixdenix.datepicker.R
import com.ixdenix.datepicker.daysInMonth
import com.ixdenix.datepicker.formatNow
import com.ixdenix.datepicker.isInRange
import com.ixdenix.datepicker.isOnOrAfter
import com.ixdenix.datepicker.isOnOrBefore
import com.ixdenix.datepicker.isTodayInRange
import com.ixdenix.datepicker.model.DateConfig
import com.ixdenix.datepicker.model.Month
import com.ixdenix.datepicker.parseDay
import com.ixdenix.datepicker.parseMonth
import com.ixdenix.datepicker.parseYear
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * All configuration arrives through the public setters and is read once in onCreate and
 * onCreateView, so every setter must run before the dialog is shown.
 */
class IDatePickerDialog : DialogFragment(), DatePickerProtocol {

    companion object {
        /**
         * Copies each builder value through the matching setter. It does not fill in a missing
         * selected date; Builder.build does that before calling here.
         */
        fun create(builder: Builder): IDatePickerDialog {
            return IDatePickerDialog().apply {
                setDateFormat(builder.getDateFormat())
                setSelectedDate(builder.getSelectedDate())
                setMinDate(builder.getMinDate())
                setMaxDate(builder.getMaxDate())
                setAutoDismiss(builder.isAutoDismiss())
                setCallback(builder.getCallback())
                setStyleType(builder.getStyleType())
                setTitle(builder.getTitle())
                setPreselected(builder.isPreselected())
            }
        }
    }

    /**
     * Current selection: day is a day-of-month number, month is a list index into months (also
     * passed unchanged to Calendar.set and onDateSet), and year is the calendar year value.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    private var autoDismiss: Boolean = true
    /**
     * Built from minDate, maxDate and dateFormat in onCreateView; being lateinit, reading it
     * earlier throws.
     */
    private lateinit var dateConfig: DateConfig
    /**
     * Pattern used to parse selectedDate, minDate and maxDate and to format the candidate date in
     * isDateValid.
     */
    private var dateFormat: String = "dd/MM/yyyy"

    /**
     * Null or empty means no bound on that side. Which of the two is set picks the branch in
     * populateLists, scrollYearList, updateMonthRange, updateDayRange, adjustDayScroll and
     * isDateValid.
     */
    private var minDate: String? = null
    private var maxDate: String? = null
    private var selectedDate: String? = null
    private var title: String? = null
    private var styleType: StyleType? = null
    private var preselected: Boolean = false

    /**
     * Items backing the wheels. isSelected marks an item as enabled for the current month and
     * year, and setIsBold marks the preselected item. setDayRange touches indexes 0 to 30, so days
     * must hold at least 31 entries.
     */
    private var months = arrayListOf<CalendarItem>()
    private var days = arrayListOf<CalendarItem>()
    private var years = arrayListOf<CalendarItem>()

    private var dayAdapter: CyclicCalendarAdapter? = null
    private var monthAdapter: CyclicCalendarAdapter? = null
    private var yearAdapter: CyclicCalendarAdapter? = null

    private lateinit var rvDay: IxdenixRecyclerView
    private lateinit var rvMonth: IxdenixRecyclerView
    private lateinit var rvYear: IxdenixRecyclerView
    private lateinit var tvPickerTitle: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView


    /**
     * Positions of the bolded items. They stay -1 unless preselected is true, and the scroll
     * listeners read them only in that case.
     */
    private var selectedDayIndex = -1
    private var selectedMonthIndex = -1
    private var selectedYearIndex = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent full-screen theme; onStart also stretches the dialog window to match its
        // parent.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent)
        // Recreated by the system, the picker has none of create's values or its callback, so it
        // closes.
        if (callback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog: Dialog? = getDialog()

        if (dialog != null) {
            // Drops the dialog title bar so only the inflated layout is visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        val view = inflater.inflate(R.layout.b, container)
        // setupViews runs before the wheels are looked up because applyStyle needs the button
        // fields it assigns.
        setupViews(view, styleType)

        rvYear = view.findViewById(R.id.p)
        rvMonth = view.findViewById(R.id.o)
        rvDay = view.findViewById(R.id.k)
        tvPickerTitle = view.findViewById(R.id.r)

        // Must come before setupAdapters: scrollToSelectedDate calls updateMonthRange, which reads
        // dateConfig.
        setDateConfig(DateConfig(minDate, maxDate, dateFormat))

        // Lists are filled first because each adapter is constructed around its list.
        populateLists()
        setupAdapters()
        return view
    }

    /**
     * Finds the two buttons, wires cancel to cancelPicker and confirm to confirmSelection, then
     * restyles them for the given StyleType.
     */
    private fun setupViews(view: View, limitStyle: StyleType?) {
        btnConfirm = view.findViewById(R.id.c)
        btnCancel = view.findViewById(R.id.b)

        btnCancel.setOnClickListener {
            cancelPicker()
        }

        btnConfirm.setOnClickListener {
            confirmSelection()
        }

        applyStyle(view, limitStyle)
    }

    /**
     * Moves each wheel to the date parsed from selectedDate, sets the selection fields from the
     * parsed values and starts the range cascade through updateMonthRange.
     */
    private fun scrollToSelectedDate() {
        val initialYear = parseYear(selectedDate, dateFormat)
        val initialMonth = parseMonth(selectedDate, dateFormat)
        val initialDay = parseDay(selectedDate, dateFormat)

        // Takes the first year that is enabled and equals the parsed year; when none matches,
        // yearPos stays 0 and the first listed year is used.
        var yearPos = 0
        for (i in years.indices) {
            val item = years[i]
            if (item.isSelected) {
                if (item.value.toInt() == initialYear) {
                    yearPos = i
                    break
                }
            }
        }

        // Offsets are added to each wheel's initial visible position. With an initial position of
        // 100, month index 3 scrolls to 102, and day 10 scrolls to 108 because the day wheel
        // subtracts one more.
        val scrolledMonth = rvMonth.getInitialVisiblePosition() + initialMonth - 1
        val scrolledDay = rvDay.getInitialVisiblePosition() + initialDay - 1 - 1
        val scrolledYear = rvYear.getInitialVisiblePosition() + yearPos - 1

        rvMonth.scrollToPosition(scrolledMonth)
        rvDay.scrollToPosition(scrolledDay)
        rvYear.scrollToPosition(scrolledYear)

        // year is read back from the list entry, so a selected year missing from the list becomes
        // years[0].
        day = initialDay
        month = initialMonth
        year = years[yearPos].value.toInt()
        updateTitle(day, month, year)
        // Clamps month and day to the configured range for the starting year and may scroll the
        // wheels again.
        updateMonthRange(month, year)
    }

    /**
     * Rebuilds the three item lists and, when preselected, marks the starting date in bold and
     * records its positions.
     */
    private fun populateLists() {
        // Days list
        days = ArrayList(DatePickerDataGenerator.getDays())

        // Months list
        months = ArrayList(DatePickerDataGenerator.getMonths())

        // Year list
        if (!minDate.isNullOrEmpty() && !maxDate.isNullOrEmpty()) {
            // Year list source: both bounds use getYearsBetween, only minDate uses getYearsUntil,
            // only maxDate uses getYearsFrom, and neither bound uses getYearsAround on the
            // selected date.
            years = ArrayList(DatePickerDataGenerator.getYearsBetween(minDate!!, maxDate!!, dateFormat))
        } else if (!minDate.isNullOrEmpty()) {
            years = ArrayList(DatePickerDataGenerator.getYearsUntil(minDate!!, dateFormat))
        } else if (!maxDate.isNullOrEmpty()) {
            years = ArrayList(DatePickerDataGenerator.getYearsFrom(maxDate!!, dateFormat))
        } else {
            years = ArrayList(DatePickerDataGenerator.getYearsAround(selectedDate, dateFormat))
        }

        if (preselected) {
            val initialYear = parseYear(selectedDate, dateFormat)
            val initialMonth = parseMonth(selectedDate, dateFormat)
            val initialDay = parseDay(selectedDate, dateFormat)

            // The parsed month is used directly as an index, while the 1-based day is shifted down
            // by one.
            months[initialMonth].setIsBold(true)
            days[initialDay - 1].setIsBold(true)
            // The year position is its offset from the first listed year: a list starting at 2015
            // and selected year 2020 give index 5. This matches the list only if it ascends in
            // one-year steps from years[0].
            val initialList = years[0].value.toInt()
            val current = initialYear - initialList
            years[current].setIsBold(true)
            selectedYearIndex = current
            selectedDayIndex = initialDay - 1
            selectedMonthIndex = initialMonth
        }
    }

    /**
     * Attaches a cyclic adapter and a linear layout manager to each wheel, enables snapping,
     * reports each list's real size, then positions the wheels.
     */
    fun setupAdapters() {
        yearAdapter = CyclicCalendarAdapter(requireContext(), years)
        rvYear.layoutManager = LinearLayoutManager(getActivity())
        rvYear.adapter = yearAdapter
        rvYear.setUpSnappingWheel()

        monthAdapter = CyclicCalendarAdapter(requireContext(), months)
        rvMonth.layoutManager = LinearLayoutManager(getActivity())
        rvMonth.adapter = monthAdapter
        rvMonth.setUpSnappingWheel()

        dayAdapter = CyclicCalendarAdapter(requireContext(), days)
        rvDay.layoutManager = LinearLayoutManager(getActivity())
        rvDay.adapter = dayAdapter
        rvDay.setUpSnappingWheel()

        rvDay.setItemCount(days.size)
        rvMonth.setItemCount(months.size)
        rvYear.setItemCount(years.size)

        // The initial scroll is requested before the listeners exist, and the listeners are added
        // last.
        scrollToSelectedDate()
        setupScrollListeners()
    }

    /**
     * Gives each wheel the same two reactions: keep the fields and title in step while moving, and
     * re-check the whole range once the user's scroll settles.
     */
    private fun setupScrollListeners() {

        rvDay.addScrollListener(object : IxdenixRecyclerView.ScrollListener {
            override fun onScrollStateChanged() {
                // Keeps day, month, year and the title in step with the centered items while the
                // wheel moves.
                syncSelectionFromLists()
            }

            // Reads the month index and year from the other wheels and runs the full cascade, so a
            // day change can also pull month or year back into range.
            override fun onUserScrollSettled() {
                val monthIndex = rvMonth.getPosition()
                val yearIndex = rvYear.getPosition()
                val currentYear = years[yearIndex].value.toInt()
                scrollYearList(monthIndex, currentYear)


                // Moves the bold marker from the old day to the centered day and redraws only
                // those two rows.
                val dayIndex = rvDay.getMiddleVisiblePosition()

                if (preselected) {
                    days[selectedDayIndex].setIsBold(false)
                    days[dayIndex].setIsBold(true)
                    dayAdapter?.notifyItemChanged(selectedDayIndex)
                    dayAdapter?.notifyItemChanged(dayIndex)
                    selectedDayIndex = dayIndex
                }
            }
        })

        rvMonth.addScrollListener(object : IxdenixRecyclerView.ScrollListener {
            override fun onScrollStateChanged() {
                syncSelectionFromLists()
            }

            override fun onUserScrollSettled() {
                val monthIndex = rvMonth.getPosition()
                val yearIndex = rvYear.getPosition()
                val currentYear = years[yearIndex].value.toInt()
                scrollYearList(monthIndex, currentYear)


                // Same bold hand-off as the day wheel, using the centered month position.
                val monthIndex2 = rvMonth.getMiddleVisiblePosition()
                if (preselected) {
                    months[selectedMonthIndex].setIsBold(false)
                    months[monthIndex2].setIsBold(true)
                    monthAdapter?.notifyItemChanged(selectedMonthIndex)
                    monthAdapter?.notifyItemChanged(monthIndex2)
                    selectedMonthIndex = monthIndex2
                }
            }
        })

        rvYear.addScrollListener(object : IxdenixRecyclerView.ScrollListener {
            override fun onScrollStateChanged() {
                syncSelectionFromLists()
            }

            override fun onUserScrollSettled() {
                val monthIndex = rvMonth.getPosition()
                val yearIndex = rvYear.getPosition()
                val currentYear = years[yearIndex].value.toInt()
                scrollYearList(monthIndex, currentYear)

                if (preselected){
                    val yearIndex = rvYear.getMiddleVisiblePosition()
                    years[selectedYearIndex].setIsBold(false)
                    years[yearIndex].setIsBold(true)
                    // Unlike the day and month wheels, the year wheel redraws every row after
                    // moving the bold marker.
                    yearAdapter?.notifyDataSetChanged()

                    selectedYearIndex = yearIndex;
                }
            }
        })
    }

    /**
     * Reads the centered item of each wheel. Day and year are turned into their item values, while
     * month stays an index: centered day position 4 gives days[4].value, which is day 5 if days
     * run from 1.
     */
    private fun syncSelectionFromLists() {
        // Nothing is read before the day and year lists are filled.
        if (days.isEmpty() || years.isEmpty()) return
        day = rvDay.getMiddleVisiblePosition()
        month = rvMonth.getMiddleVisiblePosition()
        year = rvYear.getMiddleVisiblePosition()

        day = days[day].value.toInt()
        year = years[year].value.toInt()


        updateTitle(day, month, year)
    }

    /**
     * Linear search by year value, returning the first matching list position.
     */
    private fun indexOfYear(value: Int): Int {
        for (i in 0 until value) {
            if (years[i].value.toInt() == value) return i
        }
        return -1
    }

    /**
     * Enables only the months allowed in yearValue, scrolls the month wheel back into range when
     * monthIndex falls outside it, then recomputes days for the resulting month.
     */
    private fun updateMonthRange(monthIndex: Int, yearValue: Int) {
        val hasMin = !minDate.isNullOrEmpty()
        val hasMax = !maxDate.isNullOrEmpty()
        var positionToBeScrolled: Int = -1

        when {
            hasMin && hasMax -> {
                // When both bounds share one year, months from endMonth up to startMonth stay
                // enabled. For example, startMonth 8 and endMonth 2 enable indexes 2 to 8; month
                // 10 is pulled back to 8 and month 0 up to 2.
                if (dateConfig.startYear == dateConfig.endYear && dateConfig.startYear == yearValue) {

                    if (monthIndex > dateConfig.startMonth) {
                        positionToBeScrolled = dateConfig.startMonth
                    } else if (monthIndex < dateConfig.endMonth) {
                        positionToBeScrolled = dateConfig.endMonth
                    }

                    for (i in 0 until months.size) {
                        // Enable if after start date AND before end date
                        if (i <= dateConfig.startMonth && i >= dateConfig.endMonth) {
                            months[i].setIsSelected(true)
                        } else {
                            months[i].setIsSelected(false)
                        }
                    }
                } else if (dateConfig.startYear == yearValue) {
                    if (monthIndex > dateConfig.startMonth) {
                        positionToBeScrolled = dateConfig.startMonth
                    }
                    for (i in 0 until months.size) {
                        months[i].setIsSelected(i <= dateConfig.startMonth)
                    }
                } else if (dateConfig.endYear == yearValue) {
                    if (monthIndex < dateConfig.endMonth) {
                        positionToBeScrolled = dateConfig.endMonth
                    }
                    for (i in months.size - 1 downTo 0) {
                        months[i].setIsSelected(i >= dateConfig.endMonth)
                    }
                } else if (yearValue < dateConfig.startYear && yearValue > dateConfig.endYear) {
                    for (i in 0 until months.size) {
                        months[i].setIsSelected(true)
                    }
                }
            }

            // With only minDate, the bound year keeps months up to startMonth and pulls a later
            // month back to startMonth; every other year enables all months.
            hasMin -> {
                if (dateConfig.startYear == yearValue) {

                    if (monthIndex > dateConfig.startMonth) {
                        positionToBeScrolled = dateConfig.startMonth
                    }

                    for (i in 0 until months.size) {
                        // Disable months after start
                        months[i].setIsSelected(i <= dateConfig.startMonth)
                    }
                } else {
                    for (i in 0 until months.size) {
                        months[i].setIsSelected(true)
                    }
                }

            }

            // With only maxDate, the bound year keeps months from endMonth on and pulls an earlier
            // month up to endMonth; every other year enables all months.
            hasMax -> {
                if (dateConfig.endYear == yearValue) {

                    if (monthIndex < dateConfig.endMonth) {
                        positionToBeScrolled = dateConfig.endMonth
                    }

                    for (i in months.size - 1 downTo 0) {
                        // Disable months before end
                        months[i].setIsSelected(i >= dateConfig.endMonth)
                    }
                } else {
                    for (i in 0 until months.size) {
                        months[i].setIsSelected(true)
                    }
                }
            }
        }

        // Redraws the month rows so the new enabled flags show before any scroll starts.
        monthAdapter?.notifyDataSetChanged()

        // The scroll is relative to the wheel's adapter position. For monthIndex 7 and target 4
        // the difference is 3, so it goes to actual - 4; for monthIndex 1 and target 4 the
        // difference is -3, so it goes to actual + 4.
        if (positionToBeScrolled != -1 && positionToBeScrolled != monthIndex) {
            val difference = monthIndex - positionToBeScrolled;

            if (difference < 0) {
                rvMonth.smoothScrollToPosition(rvMonth.getPositionActual() - difference + 1)
            } else {
                rvMonth.smoothScrollToPosition(rvMonth.getPositionActual() - difference - 1)
            }
        }


        // Days are computed for the month the wheel is being moved to, not for the out-of-range
        // month.
        if (positionToBeScrolled != -1) {
            updateDayRange(positionToBeScrolled, yearValue)
        } else {
            updateDayRange(monthIndex, yearValue)
        }
    }

    /**
     * Enables only the days that exist in the month, narrows them further in a bound month,
     * redraws, and moves the day wheel off any disabled day.
     */
    private fun updateDayRange(monthIndex: Int, yearValue: Int) {
        // daysInMonth receives a 1-based month, so month index 1 in 2024 asks for daysInMonth(2,
        // 2024).
        val daysCount = daysInMonth(monthIndex + 1, yearValue)
        // Resets all 31 flags first: with 28 days, indexes 0 to 27 are enabled and days 29 to 31
        // are disabled.
        setDayRange(0, daysCount - 1)
        val maxD = maxDate
        val minD = minDate

        when {
            !maxD.isNullOrEmpty() && !minD.isNullOrEmpty() -> {
                if (yearValue == dateConfig.startYear && yearValue == dateConfig.endYear
                    && monthIndex == dateConfig.startMonth && monthIndex == dateConfig.endMonth
                ) {
                    for (i in 0 until daysCount) {
                        // Same month for both bounds keeps day numbers endDay through startDay;
                        // endDay 5 and startDay 20 enable indexes 4 to 19.
                        if (i >= dateConfig.endDay - 1 && i < dateConfig.startDay) {
                            days[i].setIsSelected(true)
                        } else {
                            days[i].setIsSelected(false)
                        }
                    }

                } else if ((yearValue == dateConfig.startYear && (yearValue == dateConfig.endYear) && (monthIndex == dateConfig.startMonth))
                    || (yearValue == dateConfig.startYear && (yearValue != dateConfig.endYear) && (monthIndex == dateConfig.startMonth))
                ) {

                    // Both alternatives reduce to the start year and start month, whatever the end
                    // year is; days 1 through startDay stay enabled.
                    for (i in 0 until daysCount) {
                        days[i].setIsSelected(i < dateConfig.startDay)
                    }
                } else if ((yearValue == dateConfig.startYear && (yearValue == dateConfig.endYear) && (monthIndex == dateConfig.endMonth))
                    || (yearValue != dateConfig.startYear && (yearValue == dateConfig.endYear) && (monthIndex == dateConfig.endMonth))
                ) {

                    // In the end month, days endDay through the month's last day stay enabled.
                    for (i in 0 until daysCount) {
                        days[i].setIsSelected(i >= dateConfig.endDay - 1)
                    }
                }
            }

            !minD.isNullOrEmpty() -> {
                // Only minDate set: in its year and month, days after startDay are disabled. Index
                // i holds day i + 1.
                if (yearValue == dateConfig.startYear && monthIndex == dateConfig.startMonth) {
                    // position n element is (n+1)th element
                    for (i in 0 until daysCount) {
                        days[i].setIsSelected(i < dateConfig.startDay)
                    }
                }
            }

            !maxD.isNullOrEmpty() -> {
                // Only maxDate set: in its year and month, days before endDay are disabled.
                if (yearValue == dateConfig.endYear && monthIndex == dateConfig.endMonth) {
                    for (i in 0 until daysCount) {
                        days[i].setIsSelected(i >= dateConfig.endDay - 1)
                    }
                }
            }
        }

        dayAdapter?.notifyDataSetChanged()
        // The adjustment uses the freshly updated flags, so the redraw and flag updates must come
        // first.
        adjustDayScroll(monthIndex, yearValue, daysCount)
    }

    /**
     * Scrolls the year wheel back toward the bound year when yearValue lies beyond it, then
     * recomputes the month range for the given month and year.
     */
    private fun scrollYearList(monthIndex: Int, yearValue: Int) {
        val hasMin = !minDate.isNullOrEmpty()
        val hasMax = !maxDate.isNullOrEmpty()

        when {
            hasMin && hasMax -> {
                if (yearValue > dateConfig.startYear) {
                    val startIndex =
                        indexOfYear(dateConfig.startYear)
                    val currentIndex =
                        indexOfYear(yearValue)
                    // Distance in list positions between the two years. With startYear at index 5
                    // and yearValue at index 8, the wheel goes to its actual position - 4.
                    val difference = currentIndex - startIndex
                    val position = rvYear.getPositionActual()
                    rvYear.smoothScrollToPosition(position - difference - 1)
                } else if (yearValue < dateConfig.endYear) {
                    val endIndex =
                        indexOfYear(dateConfig.endYear)
                    val currentIndex = indexOfYear(yearValue)
                    val difference = endIndex - currentIndex
                    val position = rvYear.getPositionActual()
                    // Mirror of the start case: the wheel moves forward by the index gap plus one.
                    rvYear.smoothScrollToPosition(position + difference + 1)
                }
            }

            hasMin -> {
                if (yearValue > dateConfig.startYear) {
                    val startIndex =
                        indexOfYear(dateConfig.startYear)
                    val currentIndex =
                        indexOfYear(yearValue)
                    val difference = currentIndex - startIndex
                    val position = rvYear.getPositionActual()
                    rvYear.smoothScrollToPosition(position - difference - 1)
                }
            }

            hasMax -> {
                if (yearValue < dateConfig.endYear) {

                    val endIndex =
                        indexOfYear(dateConfig.endYear)
                    val currentIndex = indexOfYear(yearValue)
                    val difference = endIndex - currentIndex
                    val position = rvYear.getPositionActual()
                    rvYear.smoothScrollToPosition(position + difference + 1)
                }
            }
        }
        // Runs whether or not the year moved, so every settle re-checks months and days.
        updateMonthRange(monthIndex, yearValue)
    }


    /**
     * Enables day indexes start0 to end0 inclusive and disables the rest of the first 31 entries.
     */
    private fun setDayRange(start0: Int, end0: Int) {
        for (i in 0 until 31) {
            days[i].setIsSelected(i in start0..end0)
        }
    }

    /**
     * If the centered day is disabled, schedules a scroll to the nearest allowed day for the bound
     * month in effect; in every case a day number beyond the month length is pulled back.
     */
    private fun adjustDayScroll(monthIndex: Int, yearValue: Int, daysCount: Int) {
        var position = rvDay.getPosition()
        // -1 means no centered day, and the method returns without scrolling or syncing.
        if (position == -1) return
        if (!days[position].isSelected) {

            val hasMin = !minDate.isNullOrEmpty()
            val hasMax = !maxDate.isNullOrEmpty()

            when {
                hasMin && hasMax -> {
                    if (yearValue == dateConfig.startYear && yearValue == dateConfig.endYear
                        && monthIndex == dateConfig.startMonth && monthIndex == dateConfig.endMonth
                    ) {
                        // Backward plain distance to startDay and forward wrapping distance to
                        // endDay, whichever is shorter. Position 25 with startDay 20 and endDay 5
                        // gives 6 and 10, so it moves back; position 2 gives 17 and 2, so it moves
                        // forward.
                        val difference0 = distance(position, dateConfig.startDay - 1)
                        val difference1 = cyclicDistance(position, dateConfig.endDay - 1)

                        if (difference1 < difference0) {
                            scrollDayLater(rvDay.getPositionActual() + difference1)
                        } else {
                            scrollDayLater(rvDay.getPositionActual() - difference0 - 1)
                        }

                    } else if ((yearValue == dateConfig.startYear && (yearValue == dateConfig.endYear) && (monthIndex == dateConfig.startMonth))
                        || (yearValue == dateConfig.startYear && (yearValue != dateConfig.endYear) && (monthIndex == dateConfig.startMonth))
                    ) {
                        // Start month: a position past startDay moves back. Position 15 with
                        // startDay 10 gives difference 6 and target actual - 7.
                        val difference = position - (dateConfig.startDay - 1)
                        scrollDayLater(rvDay.getPositionActual() - difference - 1)
                    } else if ((yearValue == dateConfig.startYear && (yearValue == dateConfig.endYear) && (monthIndex == dateConfig.endMonth))
                        || (yearValue != dateConfig.startYear && (yearValue == dateConfig.endYear) && (monthIndex == dateConfig.endMonth))
                    ) {
                        val difference = cyclicDistance(position, dateConfig.endDay - 1)
                        scrollDayLater(rvDay.getPositionActual() + difference)

                    } else {
                        // Any other month: day 31 in a 28-day month gives backDay 3 and target
                        // actual - 4.
                        val selectedDay = days[position].value.toInt()
                        if (selectedDay > daysCount) {
                            val backDay = selectedDay - daysCount
                            scrollDayLater(rvDay.getPositionActual() - backDay - 1)
                        }
                    }

                }

                // Reached when at most one bound is set; these branches compare yearValue and
                // monthIndex with dateConfig directly.
                yearValue == dateConfig.startYear && monthIndex == dateConfig.startMonth -> {
                    // position n element is (n+1)th element
                    val difference = position - (dateConfig.startDay - 1)
                    scrollDayLater(rvDay.getPositionActual() - difference - 1)
                }

                yearValue == dateConfig.endYear && monthIndex == dateConfig.endMonth -> {
                    val difference = position - (dateConfig.endDay - 1)
                    // A negative difference means the day lies before endDay, so the target is
                    // ahead of the current position.
                    if (difference < 0) {
                        scrollDayLater(rvDay.getPositionActual() - difference)
                    } else {
                        scrollDayLater(rvDay.getPositionActual() - difference - 1)
                    }
                }

                else -> {
                    val selectedDay = days[position].value.toInt()
                    if (selectedDay > daysCount) {
                        val backDay = selectedDay - daysCount
                        scrollDayLater(rvDay.getPositionActual() - backDay - 1)
                    }
                }
            }

        } else {
            var selectedDay = days[position].value.toInt()
            if (selectedDay > daysCount) {
                val backDay = selectedDay - daysCount
                scrollDayLater(rvDay.getPositionActual() - backDay - 1)
            }
        }

        // Runs at once, before any scroll scheduled by scrollDayLater has happened.
        syncSelectionFromLists()
    }

    /**
     * Scrolls the day wheel to an adapter position after 150 ms, but only if the user is not
     * scrolling it, both when scheduled and when it fires.
     */
    private fun scrollDayLater(position: Int) {
        // avoid fighting the user
        if (!rvDay.isUserScrolling()) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!rvDay.isUserScrolling()) {
                    // A forward target is passed one position further than the one computed.
                    if (position > rvDay.getPositionActual()) {
                        rvDay.smoothScrollToPosition(position + 1)
                    } else {
                        rvDay.smoothScrollToPosition(position)
                    }
                }
            }, 150)
        }
    }

    /**
     * Shows the fixed title when one is set, otherwise "day month, year". dayValue must be 1 to
     * days.size, and every months entry must be a Month or the cast throws.
     */
    private fun updateTitle(dayValue: Int, monthIndex: Int, yearValue: Int) {
        val dayName = days[dayValue - 1].value
        val monthName = (months[monthIndex] as Month).displayName
        if (!title.isNullOrEmpty()) {
            tvPickerTitle.text = title
        } else {
            tvPickerTitle.text = "$dayName $monthName, $yearValue"
        }
    }

    fun setDateFormat(format: String) {
        this.dateFormat = format
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setSelectedDate(selectedDate: String?) {
        this.selectedDate = selectedDate
    }

    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    private var callback: DatePickerCallback? = null

    /**
     * onDateSet is called with a null view, the month wheel's index as month, and the day-of-month
     * number.
     */
    interface DatePickerCallback : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int)
        fun onCancel()
    }

    /**
     * applyStyle changes DRIVER and PAY; USER and null keep the layout's own styling.
     */
    enum class StyleType { USER, DRIVER, PAY }

    fun setMinDate(minDate: String?) {
        this.minDate = minDate
    }

    fun setMaxDate(maxDate: String?) {
        this.maxDate = maxDate
    }

    fun setStyleType(styleType: StyleType?) {
        this.styleType = styleType
    }


    fun setCallback(callback: DatePickerCallback?) {
        this.callback = callback
    }

    /**
     * The callback fires only for a valid, settled selection.
     */
    private fun confirmSelection() {
        if (callback != null && canConfirm()) {
            callback?.onDateSet(null, year, month, day)
        }
        // An invalid or still-moving selection leaves the dialog open; with no callback, a valid
        // date still dismisses it.
        if (canConfirm()) dismiss()
    }

    /**
     * Dismisses first, then tells the callback that the picker was cancelled.
     */
    private fun cancelPicker() {
        dismiss()
        callback?.onCancel()
    }

    /**
     * Refuses while any wheel is still being dragged, since the selection fields may not match the
     * centered items yet.
     */
    private fun canConfirm(): Boolean {
        // return false if user still scroll
        if (rvDay.isUserScrolling()) return false
        if (rvMonth.isUserScrolling()) return false
        if (rvYear.isUserScrolling()) return false
        return isDateValid()
    }

    /**
     * Formats the selected fields with dateFormat and checks the resulting string against
     * whichever bounds are set; with no bounds, every date passes.
     */
    private fun isDateValid(): Boolean {
        val cal = Calendar.getInstance()
        // Calendar is lenient by default, so a day beyond the month length rolls into the next
        // month before formatting.
        cal.set(year, month, day)
        val date = SimpleDateFormat(dateFormat, Locale.US).format(cal.time)

        val min = minDate
        val max = maxDate

        return when {
            // The helpers receive the formatted candidate first, then the bound strings in the
            // order shown.
            !min.isNullOrEmpty() && !max.isNullOrEmpty() ->
                isInRange(date, max!!, min!!, dateFormat)

            !min.isNullOrEmpty() ->
                isOnOrBefore(date, min!!, dateFormat)

            !max.isNullOrEmpty() ->
                isOnOrAfter(date, max!!, dateFormat)

            else -> true
        }
    }

    /**
     * Restyles the buttons, and for DRIVER the divider, from resources; any other style leaves the
     * inflated styling.
     */
    private fun applyStyle(root: View, style: StyleType?) {
        when (style) {
            StyleType.DRIVER -> {
                // Color 0 is fully transparent, so the button keeps only its text color.
                btnConfirm.setBackgroundColor(0)
                btnConfirm.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.c
                    )
                )
                btnCancel.setBackgroundColor(0)
                btnCancel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.b
                    )
                )

                val divider = root.findViewById<View>(R.id.a)
                divider.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.f
                    )
                )
            }

            StyleType.PAY -> {
                btnConfirm.setBackgroundResource(R.drawable.a)
                btnCancel.setBackgroundResource(R.drawable.b)
                btnCancel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.e
                    )
                )
                btnConfirm.setAllCaps(false)
                btnCancel.setAllCaps(false)
            }

            else -> {} // USER: keep default layout styling
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog window exists, then stretches it to fill both
        // dimensions.
        getDialog()?.getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
    }


    /**
     * Plain absolute gap without wrapping; used for the backward distance to startDay.
     */
    private fun distance(i: Int, j: Int): Int {
        return abs(i - j)
    }

    // Forward distance on the 31-day wheel, wrapping past the last day
    private fun cyclicDistance(i: Int, j: Int): Int {
        // Position 3 to 10 gives 7; position 29 to 2 wraps and gives 4.
        if (i <= j)
            return j - i
        else
            return abs(31 - i + j)
    }


    /**
     * Collects settings with chainable setters; build fills in a missing selected date and creates
     * the dialog.
     */
    class Builder {
        private var dateFormat: String = "dd/MM/yyyy"
        private var title: String? = null
        private var selectedDate: String? = null
        private var autoDismiss: Boolean = true
        private var callback: DatePickerCallback? = null
        private var minDate: String? = null
        private var maxDate: String? = null
        private var styleType: StyleType? = null
        private var preselected: Boolean = false

        fun setDateFormatBuilder(dateFormat: String): Builder = apply {
            this.dateFormat = dateFormat
        }

        fun setSelectedDateBuilder(selectedDate: String?): Builder = apply {
            this.selectedDate = selectedDate
        }

        fun setAutoDismissBuilder(autoDismiss: Boolean): Builder = apply {
            this.autoDismiss = autoDismiss
        }

        /**
         * Unlike the other setters it returns nothing, so it cannot be chained and must be called
         * as a separate statement.
         */
        fun setCallbackBuilder(callback: DatePickerCallback?) {
            this.callback = callback
        }

        fun setMinDateBuilder(minDate: String?): Builder = apply {
            this.minDate = minDate
        }

        fun setMaxDateBuilder(maxDate: String?): Builder = apply {
            this.maxDate = maxDate
        }

        fun setStyleTypeBuilder(styleType: StyleType?): Builder = apply {
            this.styleType = styleType
        }

        /**
         * When no selected date is given, it is derived from the bounds: today if the range check
         * passes, otherwise the bound itself, or today when no bound is set.
         */
        fun build(): IDatePickerDialog {
            val max = maxDate
            val min = minDate

            if ((selectedDate.isNullOrEmpty()) &&
                (!max.isNullOrEmpty()) && !min.isNullOrEmpty()
            ) {
                // Both bounds: today when isTodayInRange(max, min, dateFormat) holds, else min.
                selectedDate =
                    if (isTodayInRange(max, min, dateFormat))
                        formatNow(dateFormat)
                    else
                        min
            } else if ((selectedDate.isNullOrEmpty()) &&
                (!min.isNullOrEmpty())
            ) {
                // Only minDate: today when isOnOrBefore(today, min) holds, else min.
                selectedDate =
                    if (isOnOrBefore(formatNow(dateFormat), min, dateFormat))
                        formatNow(dateFormat)
                    else
                        min
            } else if ((selectedDate.isNullOrEmpty()) &&
                (!max.isNullOrEmpty())
            ) {
                // Only maxDate: today when isOnOrAfter(today, max) holds, else max.
                selectedDate =
                    if (isOnOrAfter(formatNow(dateFormat), max, dateFormat))
                        formatNow(dateFormat)
                    else
                        max
            } else if (selectedDate.isNullOrEmpty()) {
                selectedDate = formatNow(dateFormat)
            }

            return create(this)
        }

        fun getDateFormat(): String {
            return dateFormat
        }

        fun getTitle(): String? {
            return title
        }

        fun getSelectedDate(): String? {
            return selectedDate
        }

        fun isAutoDismiss(): Boolean {
            return autoDismiss
        }

        fun getCallback(): DatePickerCallback? {
            return callback
        }

        fun getMinDate(): String? {
            return minDate
        }

        fun getMaxDate(): String? {
            return maxDate
        }

        fun getStyleType(): StyleType? {
            return styleType
        }

        fun isPreselected(): Boolean {
            return preselected
        }
    }

    /**
     * Throws before onCreateView has set dateConfig.
     */
    fun getDateConfig(): DateConfig {
        return dateConfig
    }

    fun setPreselected(preselected: Boolean) {
        this.preselected = preselected
    }

    /**
     * Replacing it after the view exists affects only range checks that run later.
     */
    fun setDateConfig(dateConfig: DateConfig) {
        this.dateConfig = dateConfig
    }

}
