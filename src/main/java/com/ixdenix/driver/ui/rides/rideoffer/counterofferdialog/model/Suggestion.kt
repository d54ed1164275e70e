/*
 * One fare chip value; both text methods drop cents by integer division, so 1599 cents becomes 15,
 * and they format with US symbols whatever the device locale.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model

import com.ixdenix.driver.utility.CurrencyUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class Suggestion(
    val fareInCent: Long,
    var isSelected: Boolean,
) {
    fun getFareText(): String {
        val format = DecimalFormat("#", DecimalFormatSymbols(Locale.US))
        return format.format(fareInCent / 100)
    }

    fun getFormattedFare(): String {
        return CurrencyUtils.getSymbol() + DecimalFormat("#", DecimalFormatSymbols(Locale.US)).format(fareInCent / 100)
    }
}
