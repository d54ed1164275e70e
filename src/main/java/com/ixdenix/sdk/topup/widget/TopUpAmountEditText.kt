/*
 * An amount field whose text is always one prefix character followed by digits. A TextWatcher
 * rewrites every user edit into that form and reports the parsed value to an optional
 * OnAmountChangeListener. Programmatic writes in setAmount, clearText and state restore detach the
 * watcher around the write, so they send no change callback. onSelectionChanged keeps the cursor
 * after the prefix.
 */
package com.ixdenix.sdk.topup.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.EditorInfo

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText

import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.utils.getColorCompat
import com.ixdenix.sdk.topup.utils.getDrawableCompat
import com.ixdenix.sdk.topup.utils.setMaxLength

internal class TopUpAmountEditText : AppCompatEditText {

    /**
     * Property initializers, including textWatcher, run before this body, so the watcher already
     * exists when it is added here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        backgroundDrawable = context.getDrawableCompat(R.drawable.m) as? GradientDrawable

        background = backgroundDrawable

        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE

        setMaxLength(MAX_LENGTH)

        addTextChangedListener(textWatcher)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        backgroundDrawable = context.getDrawableCompat(R.drawable.m) as? GradientDrawable

        background = backgroundDrawable

        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE

        setMaxLength(MAX_LENGTH)

        addTextChangedListener(textWatcher)
    }

    /**
     * This is null when the drawable is not a GradientDrawable. In that case the background is set
     * to null and setStrokeColor has no effect.
     */
    private val backgroundDrawable: GradientDrawable?
    private val strokePixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
    ).toInt()

    // Drops the leading currency sign before parsing
    fun getAmount(): Int? =
        if (text?.length == 0) null
        else text?.drop(1).toString().toInt()

    /**
     * Clears the text without calling onAmountCleared, because the watcher is detached during the
     * write.
     */
    fun clearText() {
        removeTextChangedListener(textWatcher)
        text?.clear()
        addTextChangedListener(textWatcher)
    }

    /**
     * A null amount leaves the text unchanged. Otherwise, for example, 250 becomes the prefix plus
     * "250", which has length 4, and the cursor goes to 4. No onAmountChanged is sent.
     */
    fun setAmount(amount: Int?) {
        removeTextChangedListener(textWatcher)
        amount?.let {
            val string = "\u09F3$it"
            setText(string)
            setSelection(minOf(MAX_LENGTH, string.length))
        }
        addTextChangedListener(textWatcher)
    }

    fun setStrokeColor(@ColorRes color: Int) {
        backgroundDrawable?.setStroke(strokePixels, context.getColorCompat(color))
        background = backgroundDrawable
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The watcher is detached so that the setText and clear calls below do not re-enter
            // this method.
            removeTextChangedListener(this)

            // Strips non-digits and keeps at most MAX_LENGTH - 1 = 5 digits, leaving one place for
            // the prefix. For example, "a1b2" gives "12", and a sixth digit is cut off.
            val amount = s?.replace(nonDigitRegex, "")?.takeUnless(String::isBlank)?.take(MAX_LENGTH - 1)

            if (amount == null) {
                text?.clear()
                amountChangeListener?.onAmountCleared()
            } else {
                val amountString = "\u09F3$amount"
                // If filtering changed the length, the cursor moves to the end; this happens when
                // the prefix was deleted, a non-digit was typed or digits were cut. Otherwise the
                // cursor position read before setText is put back.
                val shouldSetSelection = s?.length != amountString.length
                val cursor = selectionEnd
                setText(amountString)
                setSelection(minOf(if (shouldSetSelection) amountString.length else cursor, amountString.length))

                // At most five digits reach this point, so toInt cannot overflow. Leading zeros
                // drop out: "007" gives 7.
                amountChangeListener?.onAmountChanged(amount.toInt())
            }

            addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * The listener is told after the restore, so it can re-read the restored text, for example
     * with getAmount.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        removeTextChangedListener(textWatcher)
        super.onRestoreInstanceState(state)
        addTextChangedListener(textWatcher)
        amountChangeListener?.onAmountRestored()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Keeps the cursor from sitting before the prefix. A tap at 0 in a three-character text
        // resets the cursor to 1, which calls this method again and passes. Text of length 0 or 1
        // is left alone.
        if (length() <= 1 || selStart >= 1) super.onSelectionChanged(selStart, selEnd)
        else setSelection(1)
    }

    fun setOnAmountChangeListener(onAmountChangeListener: OnAmountChangeListener) {
        this.amountChangeListener = onAmountChangeListener
    }

    private var amountChangeListener: OnAmountChangeListener? = null

    interface OnAmountChangeListener {
        // if input contains digits
        fun onAmountChanged(amount: Int)

        // if input has no digits or is empty
        fun onAmountCleared()

        // restored from state
        fun onAmountRestored()
    }

    companion object {
        private const val MAX_LENGTH = 6

        private val nonDigitRegex = "[^\\d]".toRegex()
    }
}
