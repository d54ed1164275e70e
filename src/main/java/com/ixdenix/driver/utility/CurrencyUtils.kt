/*
 * Caches a currency symbol from a string resource, chosen by the number that the session's
 * getRideCount returns, and builds display text by putting that symbol in front. getSymbol fills
 * the cache lazily, and updateSymbol overwrites it. getCurrencyCode does not use the cache: it
 * reads the session and the locale again on each call.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.text.TextUtils
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import java.util.Locale

object CurrencyUtils {
    private var cachedSymbol: String = ""

    @JvmStatic
    fun updateSymbol(type: Int) {
        // Type 2 selects R.string.npr, and type 1 or any other number falls back to R.string.bdt.
        val res = when(type) {
            1 -> R.string.bdt
            2 -> R.string.npr
            else -> R.string.bdt
        }
        val context: Context? = DriverApplication.getInstance()
        // This needs the application instance: if getInstance returns null, the !! throws.
        cachedSymbol = context!!.resources.getString(res)
    }

    fun getSymbol(): String {
        if (TextUtils.isEmpty(cachedSymbol)) {
            updateSymbol(CommonTasks.getSession().getRideCount())
        }
        return cachedSymbol
    }

    val symbol: String
        @JvmName("symbol") get() = getSymbol()

    fun getCurrencySymbol(): String = getSymbol()

    val currencyCode: String
        @JvmName("currencyCode") get() = getCurrencyCode()

    fun formatAmount(amount: Double): String {
        // The amount is joined as Double text, so 12.5 gives the symbol followed by 12.5, and 3.0
        // keeps its ".0".
        return getSymbol() + amount
    }

    fun getCurrencyCode(): String {
        val language = CommonTasks.getLocale()
        val rideCount = CommonTasks.getSession().getRideCount()

        // The code follows the same number as the symbol, with a local word for bn or ne. Any
        // other number gives an empty string.
        return when (rideCount) {
            1 -> if (language == "bn") "টাকা" else "BDT"
            2 -> if (language == "ne") "रुपैयाँ" else "NPR"
            else -> ""
        }
    }

    fun formatWholeAmount(amount: Double?): String {
        // %.0f rounds half up, so 12.5 gives the symbol followed by 13. A null amount prints as
        // null after the symbol.
        return String.format(Locale.US, "%s%.0f", getSymbol(), amount)
    }

    fun formatWithSymbol(s: String?): String {
        return String.format(Locale.US, "%s%s", getSymbol(), s)
    }

}
