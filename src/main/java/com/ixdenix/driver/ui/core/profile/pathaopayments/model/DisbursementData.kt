/*
 * Holds one payout entry that Gson fills from JSON and renders its timestamps as display text.
 * Every getter parses a string with yyyy-MM-dd'T'HH:mm:ss in UTC, then formats it in the device's
 * default zone with its own pattern, building fresh formatters on each call and returning an empty
 * string when parsing fails.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.model

import com.google.gson.annotations.SerializedName

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A null or empty srcTransactionAt decides how the row and its click behave elsewhere;
 * transactionAtUnix is the paging cursor.
 */
data class DisbursementData(
    @SerializedName("amount")
    val amount: Double,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("src_transaction_at")
    val srcTransactionAt: String?,

    @SerializedName("transaction_at")
    val transactionAt: String,

    @SerializedName("transaction_at_unix")
    val transactionAtUnix: Long
) {

    fun getSrcDate(): String {
        var displayDate = ""

        val fromDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            // A null srcTransactionAt becomes an empty string that fails to parse, so the result
            // stays empty; text after the seconds is not read, so the input is always taken as
            // UTC.
            val parsed = fromDateFormat.parse(srcTransactionAt.orEmpty()) ?: ""
            val toDateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
            toDateFormat.timeZone = TimeZone.getDefault()
            // Example: 18:30 UTC on a UTC+6 device formats as the next day's date.
            displayDate = toDateFormat.format(parsed)
        } catch (e: ParseException) {
            // do nothing
        }

        return displayDate
    }

    fun getSrcTime(): String {
        var displayDate = ""

        val fromDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val parsed = fromDateFormat.parse(srcTransactionAt.orEmpty()) ?: ""
            // Twelve-hour clock with a US AM/PM marker, so the same example gives 12:30 AM.
            val toDateFormat: DateFormat = SimpleDateFormat("hh:mm aaa", Locale.US)
            toDateFormat.timeZone = TimeZone.getDefault()
            displayDate = toDateFormat.format(parsed)
        } catch (e: ParseException) {
            // do nothing
        }

        return displayDate
    }

    fun getTransactionDate(): String {
        var displayDate = ""
        val fromDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val parsed = fromDateFormat.parse(transactionAt) ?: ""
            // Full month name with no space after the comma, unlike the dd MMM yyyy source date.
            val toDateFormat: DateFormat = SimpleDateFormat("MMMM dd,yyyy", Locale.US)
            toDateFormat.timeZone = TimeZone.getDefault()
            displayDate = toDateFormat.format(parsed)
        } catch (e: ParseException) {
            // do nothing
        }
        return displayDate
    }

    fun getTransactionTime(): String {
        var displayDate = ""

        val fromDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        fromDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val parsed = fromDateFormat.parse(transactionAt) ?: ""
            val toDateFormat: DateFormat = SimpleDateFormat("hh:mm aaa", Locale.US)
            toDateFormat.timeZone = TimeZone.getDefault()
            displayDate = toDateFormat.format(parsed)
        } catch (e: ParseException) {
            // do nothing
        }
        return displayDate
    }
}
