/*
 * Converts between date strings, Date values and display text using SimpleDateFormat, with a new
 * formatter on each call. API timestamps in the form yyyy-MM-dd'T'HH:mm:ss'Z' are read as UTC, and
 * output is formatted in the device's default time zone. When parsing fails, each method returns
 * an empty string or null instead of throwing.
 */
package com.ixdenix.driver.utility

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    fun formatIsoDate(time: String?, formatPattern: String?): String {
        var date: Date? = null
        // The Z is a quoted literal, so no zone is parsed from the text. Setting UTC on the next
        // line makes the clock digits count as UTC.
        val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        simpleDateFormat1.timeZone = TimeZone.getTimeZone("UTC")
        try {
            date = simpleDateFormat1.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        val calendar = Calendar.getInstance()
        calendar.time = date
        val simpleDateFormat2 = SimpleDateFormat(formatPattern, Locale.US)
        // The output uses the default time zone, so 10:00 UTC shows as 04:00PM with pattern hh:mma
        // on a UTC+6 device.
        return simpleDateFormat2.format(calendar.time)
    }


    fun formatTransactionTime(pattern: String, transactionTime: String): String? {
        try {
            val utcDate: Date? = parseUtcDate(transactionTime)
            // parseUtcDate already turns a bad timestamp into null, and that null is passed
            // straight back to the caller.
            if (utcDate == null) return null
            // The English locale keeps month and AM/PM names in English whatever the device
            // language.
            val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.setTime(utcDate)
            val outputFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            return outputFormat.format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * @param pattern 2: "hh:mma MMM dd - hh:mma MMM dd, yyyy",
     * otherwise: "hh:mma - hh:mma | MMM dd - MMM dd, yyyy"
     */
    fun formatDateRange(from: Date?, to: Date?, pattern: Int): String {
        val calendarFrom = Calendar.getInstance(Locale.ENGLISH)
        calendarFrom.time = from

        val calendarTo = Calendar.getInstance(Locale.ENGLISH)
        calendarTo.time = to

        val monthDayFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        val fromMonthAndDay = monthDayFormat.format(calendarFrom.time)
        val toMonthAndDay = monthDayFormat.format(calendarTo.time)

        val timeFormat = SimpleDateFormat("hh:mma", Locale.ENGLISH)
        val fromTime = timeFormat.format(calendarFrom.time)
        val toTime = timeFormat.format(calendarTo.time)

        // Only the start year is optional. The end year is always printed.
        val showYear =
            calendarFrom[Calendar.YEAR] != calendarTo[Calendar.YEAR] // shows year only if not the same

        val rideTime = StringBuilder()
        // For example, 09:05AM Mar 03 to 11:30PM Mar 04 in one year gives "09:05AM Mar 03 -
        // 11:30PM Mar 04, " followed by that year.
        if (pattern == 2) {
            rideTime.append("$fromTime $fromMonthAndDay")
            if (showYear) rideTime.append(
                String.format(
                    Locale.ENGLISH,
                    ", %d",
                    calendarFrom[Calendar.YEAR]
                )
            )
            rideTime.append(
                String.format(
                    Locale.ENGLISH,
                    " - %s %s, %d",
                    toTime,
                    toMonthAndDay,
                    calendarTo[Calendar.YEAR]
                )
            )
        } else {
            // The same range gives "09:05AM - 11:30PM | Mar 03 - Mar 04, " followed by the year:
            // times first, then dates.
            rideTime.append(String.format(Locale.ENGLISH, "%s - %s", fromTime, toTime))
            rideTime.append(" | ").append(fromMonthAndDay)
            if (showYear) rideTime.append(
                String.format(
                    Locale.ENGLISH,
                    ", %d",
                    calendarFrom[Calendar.YEAR]
                )
            )
            rideTime.append(
                String.format(
                    Locale.ENGLISH,
                    " - %s, %d",
                    toMonthAndDay,
                    calendarTo[Calendar.YEAR]
                )
            )
        }

        return rideTime.toString()
    }

    //current format to be specified from "currentFormat" argument
    fun reformatDate(data: String?, currentFormat: String, expectedFormat: String): String {
        var formattedDate = ""
        try {
            val dateFormat = SimpleDateFormat(currentFormat, Locale.US)
            // The formatter is lenient by default, so an out-of-range field such as month 13 rolls
            // over instead of failing.
            val date = dateFormat.parse(data)
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val sdf = SimpleDateFormat(expectedFormat, Locale.US)
            formattedDate = sdf.format(calendar.time)
        } catch (e: ParseException) {
        }
        // This stays an empty string when the input does not match currentFormat.
        return formattedDate
    }


    fun formatDateRangeWithYear(from: Date?, to: Date?): String {
        val calendarFrom = Calendar.getInstance(Locale.ENGLISH)
        calendarFrom.time = from

        val calendarTo = Calendar.getInstance(Locale.ENGLISH)
        calendarTo.time = to

        val monthDayFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        val fromMonthAndDay = monthDayFormat.format(calendarFrom.time)
        val toMonthAndDay = monthDayFormat.format(calendarTo.time)

        // In one year the year is written once at the end, as in "Mar 03 - Mar 04, " plus the
        // year. Across years each date gets its own year.
        if (calendarFrom[Calendar.YEAR] == calendarTo[Calendar.YEAR]) {
            return String.format(
                Locale.ENGLISH,
                "%s - %s, %d", fromMonthAndDay, toMonthAndDay,
                calendarFrom[Calendar.YEAR]
            )
        } else {
            return String.format(
                Locale.ENGLISH,
                "%s, %d - %s, %d", fromMonthAndDay,
                calendarFrom[Calendar.YEAR], toMonthAndDay,
                calendarTo[Calendar.YEAR]
            )
        }
    }

    fun formatTimeRange(from: Date?, to: Date?): String {
        val calendarFrom = Calendar.getInstance(Locale.ENGLISH)
        calendarFrom.time = from

        val calendarTo = Calendar.getInstance(Locale.ENGLISH)
        calendarTo.time = to

        val timeFormat = SimpleDateFormat("hh:mma", Locale.ENGLISH)
        // hh:mma is a zero-padded 12-hour time, so 14:05 becomes 02:05PM.
        val fromTime = timeFormat.format(calendarFrom.time)
        val toTime = timeFormat.format(calendarTo.time)


        return String.format(
            Locale.ENGLISH,
            "%s - %s", fromTime, toTime
        )
    }

    fun formatMillis(millis: Long, format: String): String {
        return try {
            val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
            // DateFormat.format accepts a Number as epoch milliseconds. A bad pattern makes the
            // constructor throw, and that is logged and returns an empty string.
            dateFormat.format(millis)
        } catch (e: Exception) {
            CommonTasks.getEventTracker().logException(e)
            ""
        }
    }

    fun toDayMonthYear(inputDate: String?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateFormat2 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        var date: Date? = null
        try {
            // A null input returns an empty string before any parsing.
            date = dateFormat.parse(inputDate ?: return "")
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        val calendar = Calendar.getInstance()
        calendar.time = date
        // Year-month-day input comes out as day-month-year, with the same digits in reverse order.
        return dateFormat2.format(calendar.time)


    }


    /**
     * Returns null when apiTime does not match the pattern.
     */
    fun parseUtcDate(apiTime: String?): Date? {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return try {
            sdf.parse(apiTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}
