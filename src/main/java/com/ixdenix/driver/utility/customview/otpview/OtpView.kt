/*
 * Six-digit code entry built from six OtpEditText fields inflated from a layout. Each field's text
 * watcher moves focus forward after a typed character, spreads pasted digits across the fields and
 * reports either the full code or an incomplete state to the listener. Backspace in an empty field
 * is caught in dispatchKeyEvent and moves focus back. All fields start disabled except the first,
 * and focusNext and focusPrevious enable the field they move to, recording it in lastFocusIndex so
 * setEnable can return focus there. The constructors run initViews first, because every other
 * method casts entries of otpFields.
 */
package com.ixdenix.driver.utility.customview.otpview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.R

class OtpView : RelativeLayout {

    /**
     * Holds only OtpEditText instances, typed as Any, so every use casts; it stays empty until
     * initViews fills it.
     */
    private var otpFields: ArrayList<Any> = ArrayList()

    private var focusedText = ""
    private var highlighted: Boolean = false

    private var enabled = true
    private var lastFocusIndex = 0
    private var listener: OtpViewListener? = null

    /**
     * Falls back to 0 when no field has focus, so callers that act on the current field then use
     * the first one.
     */
    private fun getCurrentFocusedIndex(): Int {
        for (i in otpFields.indices) {
            if ((otpFields[i] as OtpEditText).isFocused) return i
        }
        return 0
    }

    private fun addTextWatcher(editText: OtpEditText) {
        // A field stays disabled until focusNext or focusPrevious reaches it.
        editText.isEnabled = false
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Any edit clears a highlight set earlier, before the new text lands.
                if (highlighted) clearHighlight()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && !s.isEmpty() && isMultiChar(s.toString())) {
                    // Pasted text: spread its digits over the fields from the focused one on
                    var singleChars = ""
                    s.toString()
                        .map { singleChar -> if (Character.isDigit(singleChar)) singleChars += singleChar }
                    var charCount = 0
                    var index = getCurrentFocusedIndex()
                    // Caps the count at the fields left from the focused one: focused index 4 and
                    // pasted digits 123456 give 6 > 2, so maxCount is 2, fields 4 and 5 get 1 and
                    // 2, and the rest are dropped. Each setText re-enters that field's own watcher
                    // with a single character, which moves focus on and reports to the listener.
                    val maxCount = if (singleChars.length > (otpFields.size - index)) otpFields.size - index else singleChars.length
                    while (charCount < maxCount) {
                        (otpFields[index] as OtpEditText).setText(singleChars.get(charCount).toString())
                        (otpFields[index] as OtpEditText).setSelection((otpFields[index] as OtpEditText).text.toString().length)
                        index++
                        charCount++
                    }
                } else {
                    // Only a non-empty change moves focus forward, so clearing a field leaves
                    // focus where it is.
                    if (s != null && !s.isEmpty()) {
                        focusNext()
                    }
                    // Runs after every single-character change, deletions included, so the
                    // listener also hears when a complete code becomes incomplete.
                    if (isComplete()) listener?.onComplete(getOtpString())
                    else listener?.onIncomplete()
                }
            }
        })
    }

    private fun focusNext() {
        val currentIndex = getCurrentFocusedIndex()
        // Clamps at the last field: from index 5 focus stays on 5.
        val nextIndex = if (currentIndex >= otpFields.size - 1) otpFields.size - 1 else currentIndex + 1
        lastFocusIndex = nextIndex
        (otpFields[nextIndex] as OtpEditText).isEnabled = true
        (otpFields[nextIndex] as OtpEditText).setSelectAllOnFocus(true)
        (otpFields[nextIndex] as OtpEditText).requestFocus()
        focusedText = (otpFields[nextIndex] as OtpEditText).text.toString()
    }

    private fun focusPrevious() {
        val currentIndex = getCurrentFocusedIndex()
        // Clamps at the first field: from index 0 focus stays on 0.
        val previousIndex = if (currentIndex > 0) currentIndex - 1 else 0
        lastFocusIndex = previousIndex
        (otpFields[previousIndex] as OtpEditText).isEnabled = true
        (otpFields[previousIndex] as OtpEditText).setSelectAllOnFocus(true)
        (otpFields[previousIndex] as OtpEditText).requestFocus()
        focusedText = (otpFields[previousIndex] as OtpEditText).text.toString()
    }

    private fun initViews() {
        // The layout must contain et1 to et6 as OtpEditText views, or the casts below throw.
        View.inflate(context, R.layout.otpview, this)
        this.otpFields = arrayListOf(
            findViewById(R.id.et1) as OtpEditText, findViewById(R.id.et2) as OtpEditText,
            findViewById(R.id.et3) as OtpEditText, findViewById(R.id.et4) as OtpEditText,
            findViewById(R.id.et5) as OtpEditText, findViewById(R.id.et6) as OtpEditText
        )
        for (field in otpFields) {
            addTextWatcher((field as OtpEditText))
        }
        (otpFields[0] as OtpEditText).isEnabled = true
        (otpFields[0] as OtpEditText).requestFocus()
    }

    private fun isMultiChar(text: String) = text.length > 1


    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // DEL in an empty field moves focus back and returns without passing the event
                    // on; in a filled field the event continues to the field and deletes its
                    // character.
                    if ((otpFields[getCurrentFocusedIndex()] as OtpEditText).text.toString().isEmpty()) {
                        focusPrevious()
                        return false
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }


    fun setListener(listener: OtpViewListener) {
        this.listener = listener
    }

    /**
     * Joins the fields in order; empty fields add nothing, so an incomplete code is shorter than
     * six characters.
     */
    fun getOtpString(): String {
        var otp = ""
        for (field in otpFields) {
            otp += (field as OtpEditText).text
        }
        return otp
    }

    fun isComplete(): Boolean {
        for (field in otpFields) {
            if ((field as OtpEditText).text.toString().isEmpty()) return false
        }
        return true
    }

    fun clearHighlight() {
        for (field in otpFields) (field as OtpEditText).setBackgroundResource(R.drawable.otpview_edittext)
        highlighted = false
    }


    fun setEnable(enabled: Boolean) {
        this.enabled = enabled
        for (field in otpFields) (field as OtpEditText).isEnabled = enabled
        // getOtpString never returns null, so this tests only for emptiness: with all fields empty
        // focus goes to the first field, otherwise to lastFocusIndex.
        if (enabled) (otpFields[if (getOtpString().isNullOrEmpty()) 0 else lastFocusIndex] as OtpEditText).requestFocus()
    }


    interface OtpViewListener {
        fun onComplete(otp: String)
        fun onIncomplete()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }
}
