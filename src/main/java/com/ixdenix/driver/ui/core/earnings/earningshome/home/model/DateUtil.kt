/*
 * Builds lists of daily, weekly and monthly DateRanges for the period pickers and finds which
 * entry to preselect. It also reformats date strings. Lists are built by stepping a Calendar in
 * the device time zone, so each range keeps the time of day of its starting instant. Lookups
 * compare ranges with DateRange.equals, which matches by title.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.model

import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange.Companion.DAILY
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange.Companion.MONTHLY
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange.Companion.WEEKLY
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /**
     * Parses a yyyy-MM-dd string and reformats it with pattern. Input that fails to parse gives an
     * empty string instead of an exception.
     */
    fun formatDateString(dateString: String, pattern: String = "dd MMM"): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return try {
            val date = format.parse(dateString) ?: ""
            SimpleDateFormat(pattern, Locale.US).format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Reads the input as an abbreviated weekday name and reformats it with pattern. Input that
     * fails to parse gives an empty string.
     */
    fun formatDayOfWeek(dateString: String, pattern: String = "EEEE"): String {
        val format = SimpleDateFormat("EEE", Locale.US)
        return try {
            val date = format.parse(dateString) ?: ""
            SimpleDateFormat(pattern, Locale.US).format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    fun formatDate(date: Date, pattern: String = "dd MMM"): String {
        return try {
            SimpleDateFormat(pattern, Locale.US).format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Parses the string as UTC and formats its calendar day in the device time zone, so near
     * midnight the shown day can differ from the one in the string. A parse failure gives an empty
     * string.
     */
    fun formatIsoDate(dateString: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val date = format.parse(dateString) ?: ""
            val day = SimpleDateFormat("MMM dd, yyyy", Locale.US)
            day.timeZone = TimeZone.getDefault()
            day.format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    fun formatIsoTime(dateString: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val date = format.parse(dateString) ?: ""
            val hour = SimpleDateFormat("h:mm a", Locale.US)
            hour.timeZone = TimeZone.getDefault()
            hour.format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    fun getMonthsWithSelection(selectedDateRange: DateRange? = null): Pair<ArrayList<DateRange>, Int> {
        val months = createMonthRanges(3)
        val selectedIndex = indexOfSelectedMonth(months, selectedDateRange)
        return Pair(months, selectedIndex)
    }

    /**
     * Lookup order: first a range equal to the selection, then the first range whose start is in
     * the current calendar month, then the last index. The last index is -1 for an empty list.
     */
    fun indexOfSelectedMonth(ranges: ArrayList<DateRange>, selectedDateRange: DateRange?): Int {
        if (selectedDateRange != null) {
            ranges.forEachIndexed { index, dateRange ->
                if (selectedDateRange == dateRange) {
                    return index
                }
            }
        }

        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        val calendar = Calendar.getInstance()
        ranges.forEachIndexed { index, dateRange ->
            calendar.timeInMillis = dateRange.getFromDate()
            if (currentMonth == calendar.get(Calendar.MONTH)) {
                return index
            }
        }
        return ranges.size - 1
    }

    /**
     * Returns the first index equal to the selection, otherwise size - 1. A null selection never
     * matches.
     */
    fun indexOfRange(ranges: ArrayList<DateRange>, selectedDateRange: DateRange?): Int {
        ranges.forEachIndexed { ind, range ->
            if (selectedDateRange == range) return ind
        }
        return ranges.size - 1
    }

    fun getWeeksWithSelection(timestamp: Long, selectedDateRange: DateRange? = null): Pair<ArrayList<DateRange>, Int> {
        val weeks = createWeekRanges(timestamp)
        val selectedIndex = indexOfRange(weeks, selectedDateRange)
        return Pair(weeks, selectedIndex)
    }

    fun createDailyRange(timeInMillis: Long): DateRange {
        return DateRange(timeInMillis, timeInMillis, DAILY)
    }

    fun isSameRange(firstDateRange: DateRange, secondDateRange: DateRange): Boolean {
        return firstDateRange.getTitle() == secondDateRange.getTitle()
    }

    /**
     * DAILY and WEEKLY rebuild a range around timestamp and compare titles. MONTHLY ignores
     * timestamp and checks whether today lies in the selected range.
     */
    fun isSelected(selectedDate: DateRange,  timestamp: Long): Boolean {
        return when(selectedDate.getType()) {
            DAILY -> selectedDate == createDailyRange(timestamp)
            WEEKLY -> selectedDate == createWeekRange(timestamp)
            MONTHLY -> isTodayInRange(selectedDate)
            else -> false
        }
    }

    /**
     * With Sunday as the first day of the week, setting DAY_OF_WEEK to SUNDAY moves to the Sunday
     * that starts the same week. For example, a Wednesday gives the preceding Sunday as fromDate
     * and the following Saturday as toDate.
     */
    private fun createWeekRange(timestamp: Long): DateRange {
        val lastSunday = Calendar.getInstance()
        lastSunday.timeInMillis = timestamp
        lastSunday.firstDayOfWeek = Calendar.SUNDAY
        lastSunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        lastSunday.add(Calendar.DATE, 6) // Last day of the week
        val toDate = lastSunday.timeInMillis

        lastSunday.add(Calendar.DATE, -6) // Back to the first day of the week
        val fromDate = lastSunday.timeInMillis

        return DateRange(fromDate, toDate, WEEKLY)
    }

    /**
     * timestamp is read as seconds since the epoch; null means now. When today is true the list
     * starts one day later. For example, days = 3 with today = true gives tomorrow and the two
     * days after it.
     */
    fun createDayRanges(days: Int, today: Boolean, timestamp: Long?): ArrayList<DateRange> {
        val calendar = Calendar.getInstance()

        timestamp?.let {
            calendar.timeInMillis = timestamp * 1000
        }

        if (today) calendar.add(Calendar.DAY_OF_MONTH, 1)

        val dailyDates = ArrayList<DateRange>()
        for (i in 0 until days) {
            dailyDates.add(DateRange(calendar.timeInMillis, calendar.timeInMillis, DAILY))
            calendar.add(Calendar.DATE, 1)
        }
        return dailyDates
    }

    private fun createWeekRanges(timestamp: Long): ArrayList<DateRange> {
        val lastSunday = Calendar.getInstance()
        lastSunday.timeInMillis = timestamp
        lastSunday.firstDayOfWeek = Calendar.SUNDAY
        lastSunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        lastSunday.add(Calendar.DAY_OF_YEAR, -84) // Subtracting 84 days to get the first day of the week 12 weeks prior

        val weeks = ArrayList<DateRange>()
        // Generating 13 weeks, ending with the current week
        for (week in 1 until 14) {
            val fromDate = lastSunday.timeInMillis
            lastSunday.add(Calendar.DATE, 6) // Last day of the week
            val toDate = lastSunday.timeInMillis
            weeks.add(DateRange(fromDate, toDate, WEEKLY))
            // Stepping one more day moves from Saturday to the next Sunday, so consecutive weeks
            // never overlap.
            lastSunday.add(Calendar.DATE, 1)
        }

        return weeks
    }

    /**
     * For months = 3 with today in month M, the calendar starts in M-2. The loop yields M-2 and
     * M-1, each from the 1st to its last day, then M from the 1st to the current instant.
     */
    private fun createMonthRanges(months: Int): ArrayList<DateRange> {
        val monthList = ArrayList<DateRange>()
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.MONTH, -(months - 1))

        for (month in months downTo 1) {
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            val fromDate = calendar.timeInMillis

            if (month > 1) {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            }

            val toDate = if (month > 1) {
                calendar.timeInMillis
            } else {
                // The newest month ends at the current instant rather than on its last day.
                Calendar.getInstance().timeInMillis
            }

            monthList.add(DateRange(fromDate, toDate, MONTHLY))

            calendar.add(Calendar.MONTH, 1)
        }

        return monthList
    }

    /**
     * Returns 90 daily ranges, oldest first, ending on the day of today, together with the index
     * of the range equal to selectedDate, or -1. For example, selecting yesterday gives index 88.
     */
    fun createLast90Days(selectedDate: DateRange, today: Long): Pair<ArrayList<DateRange>, Int> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = today
        calendar.add(Calendar.DAY_OF_YEAR, -89) // Subtract 89 for first day of 90 days

        val days = ArrayList<DateRange>()
        var index = -1
        for (day in 1 until 91) {
            val date = DateRange(calendar.timeInMillis, calendar.timeInMillis, DAILY)
            days.add(date)
            if (selectedDate == date) index = day - 1
            calendar.add(Calendar.DATE, 1)
        }

        return Pair(days, index)
    }

    /**
     * Compares only month and day-of-month. Today is inside the range when its month equals the
     * start's month and its day lies between the start day and the end day. For a range from the
     * 1st to the 17th, the 17th is inside and the 18th is not.
     */
    private fun isTodayInRange(range: DateRange): Boolean {
        val today = Calendar.getInstance()
        val monthOfToday = today.get(Calendar.MONTH)
        val dayOfToday = today.get(Calendar.DAY_OF_MONTH)
        today.timeInMillis = range.getFromDate()
        val monthOfFirstDay = today.get(Calendar.MONTH)
        val firstDay = today.get(Calendar.DAY_OF_MONTH)
        today.timeInMillis = range.getToDate()
        val lastDay = today.get(Calendar.DAY_OF_MONTH)

        return monthOfToday == monthOfFirstDay && firstDay <= dayOfToday && dayOfToday <= lastDay
    }
}
