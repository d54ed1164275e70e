package com.ixdenix.driver.utility

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
    private val pattern: Pattern

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A leading "0" is dropped. Returning "" rejects the typed text, while null accepts it
        // unchanged.
        if (dstart == 0 && source == "0") {
            return ""
        }

        val matcher: Matcher = pattern.matcher(dest.replaceRange(dstart, dend, source.subSequence(start, end)))
        if (!matcher.matches()) return ""
        return null
    }

    // Can accept "111.111", "000.00","000.", and "."
    init {
        // The text after the edit is checked, so (5, 3) allows up to 5 digits before the point and
        // 3 after it.
        pattern = Pattern.compile(
            "[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?"
        )
    }
}
