/*
 * Formats and parses date strings with SimpleDateFormat in Locale.US and a caller-given pattern,
 * creating a new formatter on every call. The parse helpers print the stack trace on a mismatch
 * and return null or -1. The comparison helpers compare the parsed Date values to the millisecond,
 * so both sides must use the same pattern.
 */
package com.ixdenix.datepicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun formatNow(format: String): String {
    val calendar = Calendar.getInstance()
    val dateFormatA = SimpleDateFormat(format, Locale.US)
    return dateFormatA.format(calendar.time)
}

/**
 * Starts from the current instant and replaces year, zero-based month and day, so the time of day
 * is kept, and with dd/MM/yyyy day 5 and month 0 come out as 05/01 before the year.
 */
fun formatDate(day: Int, month: Int, year: Int, format: String): String {
    val date = Calendar.getInstance().run {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
        set(Calendar.DAY_OF_MONTH, day)
        time
    }

    val dateFormatA = SimpleDateFormat(format, Locale.US)
    return dateFormatA.format(date)
}

/**
 * SimpleDateFormat is lenient by default, so a day of 32 rolls into the next month instead of
 * failing, and only text the pattern can't read returns null.
 */
fun parseDate(date: String?, dateFormat: String): Date? {
    if (date == null || date.isEmpty()) return null
    try {
        val dateFormatA = SimpleDateFormat(dateFormat, Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = dateFormatA.parse(date)
        return calendar.time
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Gives -1 for null, empty or unreadable text, otherwise the day of month of the parsed date.
 */
fun parseDay(date: String?, dateFormat: String): Int {
    var day = -1
    if (date == null || date.isEmpty()) return day
    try {
        val dateFormatA = SimpleDateFormat(dateFormat, Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = dateFormatA.parse(date)
        day = calendar[Calendar.DAY_OF_MONTH]
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return day
}

/**
 * Calendar.MONTH is zero-based, so January gives 0 and December gives 11, with -1 for unreadable
 * text.
 */
fun parseMonth(date: String?, dateFormat: String): Int {
    var month = -1
    if (date == null || date.isEmpty()) return month
    try {
        val dateFormatA = SimpleDateFormat(dateFormat, Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = dateFormatA.parse(date)
        month = calendar[Calendar.MONTH]
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return month
}

/**
 * Takes a one-based month: 2 is February and 4, 6, 9 and 11 have 30 days, while any other value,
 * including 0 or 13, gives 31.
 */
fun daysInMonth(month: Int, year: Int): Int {
    return when (month) {
        4 -> 30
        6 -> 30
        9 -> 30
        11 -> 30
        2 -> if (isLeapYear(year)) {
            29
        } else {
            28
        }
        else -> 31
    }
}

fun parseYear(date: String?, dateFormat: String): Int {
    var year = -1
    if (date == null || date.isEmpty()) return year
    try {
        val dateFormatA = SimpleDateFormat(dateFormat, Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = dateFormatA.parse(date)
        year = calendar[Calendar.YEAR]
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return year
}

fun isOnOrAfter(target: String, date: String?, format: String): Boolean {
    val targetDate = parseDate(target, format)
    // The parsed target is formatted back and compared with the raw text of the other date
    val targetText = SimpleDateFormat(format, Locale.US).format(targetDate?.time)
    val other = parseDate(date, format)
    // Equal days spelled differently, for example without leading zeros, miss the text match and
    // also fail the strict after check, so they return false.
    return targetText == date || targetDate!!.after(other)
}

fun isOnOrBefore(target: String, date: String?, format: String): Boolean {
    val max = parseDate(target, format)
    val other = parseDate(date, format)
    // Compares parsed instants, so any spelling of the same day counts as equal, and a target
    // earlier than the other date also returns true.
    return max == other || max!!.before(other)
}

/**
 * 2000 is divisible by 400 and so is a leap year, while 1900 is divisible by 100 but not by 400
 * and is not.
 */
fun isLeapYear(year: Int): Boolean {
    return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
}

fun isTodayInRange(minDate: String?, maxDate: String?, format: String): Boolean {
    val dateS = formatNow(format)
    val today = parseDate(dateS, format)
    val min = parseDate(minDate, format)
    val max = parseDate(maxDate, format)
    // Today is formatted and parsed back so that its time of day is cut to what the pattern keeps,
    // which with dd/MM/yyyy is midnight, matching min and max parsed the same way. Both bounds are
    // inclusive.
    return (today == min || today!!.after(min)) && (today == max || today!!.before(max))
}

fun isInRange(target: String, minDate: String?, maxDate: String?, format: String): Boolean {
    val date = parseDate(target, format)
    val min = parseDate(minDate, format)
    val max = parseDate(maxDate, format)
    // Applies the same inclusive bounds as isTodayInRange to a given target string.
    return (date == min || date!!.after(min)) && (date == max || date!!.before(max))
}
