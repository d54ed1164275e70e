package com.ixdenix.driver.utility

import android.text.InputFilter
import android.text.Spanned

class InputFilterMin : InputFilter {
    private var min = 0

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            val input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            // Rejects non-integer text and values below min. Returning null keeps the edit. Source
            // replaces dest between dstart and dend, so "1" plus "2" at the end gives "12".
            if (input.toInt() >= min) {
                return null
            }
        } catch (ignored: NumberFormatException) { }
        return ""
    }
}
