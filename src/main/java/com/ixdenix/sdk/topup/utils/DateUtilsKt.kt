/*
 * Turns a UTC timestamp string into a short label. Times on the same day get one resource prefix
 * plus the clock time, times on the previous day get another, and anything older gets the full
 * date and time. Day matching runs on UTC calendars, and null, unparseable or otherwise failing
 * input gives null instead of throwing.
 */
package com.ixdenix.sdk.topup.utils

import android.content.Context
import com.ixdenix.sdk.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val utcTimeZone = TimeZone.getTimeZone("UTC")
private val dateTimeFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
private val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
/**
 * The pattern has no zone field, so every parsed timestamp is taken as UTC wall-clock time.
 */
private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
    timeZone = utcTimeZone
}

fun formatRelativeTime(context: Context, isoDateTime: String?): String? {
    return try {
        // Null input returns null right here, while text that fails to parse throws and becomes
        // null in the catch.
        val date = isoDateTime?.let { isoFormat.parse(it) } ?: return null
        val transactionTime = Calendar.getInstance(utcTimeZone).apply { time = date }
        val now = Calendar.getInstance(utcTimeZone)

        when {
            isSameDay(transactionTime, now) ->
                context.getString(R.string.r0) + ", " + timeFormat.format(date)

            isYesterday(transactionTime, now) ->
                context.getString(R.string.u0) + ", " + timeFormat.format(date)

            else -> dateTimeFormat.format(date)
        }
    } catch (e: Exception) {
        null
    }
}

fun isSameDay(compareTo: Calendar, compareWith: Calendar): Boolean =
    compareTo.get(Calendar.YEAR) == compareWith.get(Calendar.YEAR) &&
        compareTo.get(Calendar.DAY_OF_YEAR) == compareWith.get(Calendar.DAY_OF_YEAR)

/**
 * True either when the day-of-year differs by exactly one within the same year, or across a year
 * rollover. In the rollover case compareWith is day 1 and compareTo is the last day of its own
 * year, which getActualMaximum reports as 365 or 366 in a leap year.
 */
fun isYesterday(compareTo: Calendar, compareWith: Calendar): Boolean =
    (compareTo.get(Calendar.YEAR) == compareWith.get(Calendar.YEAR) &&
        compareWith.get(Calendar.DAY_OF_YEAR) - compareTo.get(Calendar.DAY_OF_YEAR) == 1) ||
        (compareWith.get(Calendar.YEAR) - compareTo.get(Calendar.YEAR) == 1 &&
            compareWith.get(Calendar.DAY_OF_YEAR) == 1 &&
            compareTo.get(Calendar.DAY_OF_YEAR) == compareTo.getActualMaximum(Calendar.DAY_OF_YEAR))
