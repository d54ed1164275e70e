/*
 * Holds a start instant and an end instant in epoch milliseconds, plus a period type. It turns
 * them into display strings with US-locale SimpleDateFormat in the device's default time zone. The
 * type picks the format used by getLabel and getTitle. Two instances count as equal when their
 * titles match, and DateUtil relies on this to find a selected range in a list.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.model

import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * type should be one of the companion constants; any other value makes getLabel and getTitle
 * return an empty string.
 */
@Parcelize
class DateRange(private val fromDate: Long,
                private val toDate: Long,
                private val type: String) : Parcelable {

    private fun formatWeekRange(): String {
        val monday = SimpleDateFormat("MMM dd", Locale.US)
        val firstDayString = monday.format(fromDate)
        monday.applyPattern("MMM dd")
        val sunday = monday.format(toDate)
        return "$firstDayString - $sunday"
    }

    private fun formatMonthRange(): String {
        val locale = Locale.US
        val monthStart = SimpleDateFormat("MMM d", locale)
        val monthEnd = SimpleDateFormat("MMM d, yyyy", locale)
        return "${monthStart.format(fromDate)} - ${monthEnd.format(toDate)}"
    }

    private fun formatDayLabel(): String {
        return SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(fromDate)
    }

    /**
     * getTitle uses this for weekly ranges, so weekly titles carry the end date's year and the
     * same days in different years do not compare equal.
     */
    private fun formatWeekRangeWithYear(): String {
        val monday = SimpleDateFormat("MMM dd", Locale.US)
        val firstDayString = monday.format(fromDate)
        monday.applyPattern("MMM dd, yyyy")
        val sunday = monday.format(toDate)
        return "$firstDayString - $sunday"
    }

    /**
     * These return day-precision yyyy-MM-dd strings, so the time of day held in the stored
     * milliseconds is dropped.
     */
    fun getFromDateIso(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(fromDate)
    }

    fun getToDateIso(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(toDate)
    }

    fun getFromDateKey(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(fromDate)
    }

    fun getLabel(): String {
        return when(type) {
            WEEKLY -> formatWeekRange()
            MONTHLY -> formatMonthRange()
            DAILY -> formatDayLabel()
            else -> ""
        }
    }

    fun formatFullDate(): String {
        return SimpleDateFormat("dd MMMM, yyyy", Locale.US).format(fromDate)
    }

    fun getTitle(): String {
        return when(type) {
            WEEKLY -> formatWeekRangeWithYear()
            MONTHLY -> formatMonthRange()
            DAILY -> formatDayLabel()
            else -> ""
        }
    }

    fun getFromDate(): Long = fromDate

    /**
     * Returns true when the hash codes match, or when the other object is a DateRange with the
     * same title. Because DAILY titles hold only the day, two daily ranges at different times on
     * one calendar day are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        return if (other.hashCode() == this.hashCode())
            true
        else
            other is DateRange && other.getTitle() == this.getTitle()
    }

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String {
        return "DateRange(fromDate=$fromDate, toData=$toDate, type=$type)"
    }

    fun getToDate(): Long = toDate

    fun getType(): String = type

    companion object {
        const val DAILY = "Daily"
        const val WEEKLY = "Weekly"
        const val MONTHLY = "Monthly"
    }
}
