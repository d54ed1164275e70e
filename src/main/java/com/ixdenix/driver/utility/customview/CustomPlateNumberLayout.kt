/*
 * Splits a six-character plate number across six single-character EditText fields inflated from a
 * layout, and keeps one character per field in a fixed-size slot array. Each field's own text
 * watcher writes its first character into the matching slot and moves focus forward. Each field's
 * key listener moves focus back on backspace. plateNumber joins the filled slots, and validate
 * reports whether every slot is filled. The class-level TextWatcher and OnKeyListener methods work
 * off a separate StringBuilder, whose length they read as the count of characters entered.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import com.ixdenix.driver.R

/**
 * Because attrs is non-null, the generated constructors are (Context, AttributeSet) and (Context,
 * AttributeSet, Int); there is none that takes only a Context.
 */
class CustomPlateNumberLayout @JvmOverloads constructor(context: Context,attrs : AttributeSet,defStyle : Int = 0):
    RelativeLayout(context,attrs,defStyle), TextWatcher, View.OnKeyListener
{
    // Slot i holds the first character of field i+1, or null while that field is empty;
    // plateNumber and validate read only this array.
    private val plateChars: Array<Char?> = arrayOfNulls(6)
    private lateinit var firstField: EditText
    private lateinit var secondField: EditText
    private lateinit var thirdField: EditText
    private lateinit var fourthField: EditText
    private lateinit var fifthField: EditText
    private lateinit var sixthField: EditText
    // Created in initViews. plateNumber clears and refills it, and onTextChanged, afterTextChanged
    // and onKey read its length as how many characters are entered.
    private var plateBuilder: StringBuilder? = null


    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // With attachToRoot true, inflate returns this layout itself, so the findViewById calls
        // below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_plate_layout, this, true)
        firstField = view.findViewById(R.id.first)
        secondField = view.findViewById(R.id.second)
        thirdField = view.findViewById(R.id.third)
        fourthField = view.findViewById(R.id.fourth)
        fifthField = view.findViewById(R.id.fifth)
        sixthField = view.findViewById(R.id.sixth)
        // Runs during construction and asks the input method to show the soft keyboard for the
        // first field.
        showKeyboard(context, firstField)

        plateBuilder = StringBuilder()

        firstField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Only s[0] is stored, so extra characters in the field are ignored; any non-empty
            // text sends focus on to the second field, and the other watchers follow the same
            // pattern one slot later.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    plateChars[0] = null
                } else {
                    plateChars[0] = s[0]
                    setFocus(secondField)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        secondField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    plateChars[1] = null
                } else {
                    plateChars[1] = s[0]
                    setFocus(thirdField)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        thirdField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    plateChars[2] = null
                } else {
                    plateChars[2] = s[0]
                    setFocus(fourthField)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        fourthField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    plateChars[3] = null
                } else {
                    plateChars[3] = s[0]
                    setFocus(fifthField)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        fifthField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    plateChars[4] = null
                } else {
                    plateChars[4] = s[0]
                    setFocus(sixthField)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        sixthField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The last field stores slot 5 but moves focus nowhere, since there is no next field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    plateChars[5] = null
                } else {
                    plateChars[5] = s[0]
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Backspace in an empty field clears the previous field and moves focus back to it
        sixthField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                // The slot is null only while this field is empty. Clearing the fifth field fires
                // its watcher, which nulls slot 4, and returning true consumes the key. When the
                // slot is filled, false lets the field delete its own character.
                if (plateChars[5] == null) {
                    fifthField.setText("")
                    setFocus(fifthField)
                    return@setOnKeyListener true
                }
            }
            false
        }
        fifthField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (plateChars[4] == null) {
                    fourthField.setText("")
                    setFocus(fourthField)
                    return@setOnKeyListener true
                }
            }
            false
        }
        fourthField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (plateChars[3] == null) {
                    thirdField.setText("")
                    setFocus(thirdField)
                    return@setOnKeyListener true
                }
            }
            false
        }
        thirdField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (plateChars[2] == null) {
                    secondField.setText("")
                    setFocus(secondField)
                    return@setOnKeyListener true
                }
            }
            false
        }
        secondField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (plateChars[1] == null) {
                    firstField.setText("")
                    setFocus(firstField)
                    return@setOnKeyListener true
                }
            }
            false
        }
        firstField.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                // The first field has nothing before it, so backspace is never consumed here and
                // the field handles it itself.
                return@setOnKeyListener false
            }
            return@setOnKeyListener false
        }
    }

    // Both focus flags are turned on before requestFocus, so focus lands even on a field that
    // setEditable(false) made non-focusable in touch mode. That field stays touch-focusable
    // afterwards.
    private fun setFocus(et: EditText?) {
        if (et == null) return
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
    }

    private fun showKeyboard(context: Context, editText: EditText?) {
        if (editText == null) return
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    // Picks the field at index plateBuilder.length, which is the next one to fill: length 2
    // focuses the third field. Lengths of 6 or more match no branch and leave focus where it is.
    override fun afterTextChanged(s: Editable) {
        if(this.plateBuilder == null) return
        when(plateBuilder!!.length) {
            0 -> {
                setFocus(firstField)
            }
            1 -> {
                setFocus(secondField)
            }
            2 -> {
                setFocus(thirdField)
            }
            3 -> {
                setFocus(fourthField)
            }
            4 -> {
                setFocus(fifthField)
            }
            5 -> {
                setFocus(sixthField)
            }
        }
    }

    // Reuses plateBuilder as scratch space, so reading this property also resets the builder to
    // the current plate. Empty slots are skipped rather than kept as gaps: slots A, null, C, null,
    // null, null give "AC".
    val plateNumber: String get() {
        val builder = this.plateBuilder!!
        builder.setLength(0)
        for (aData in this.plateChars) {
            if (aData != null) {
                builder.append(aData)
            }
        }
        return builder.toString()
    }

    // On a backspace key-down, clears and focuses the field at index plateBuilder.length minus
    // one, the last one entered: length 3 clears the third field, and length 0 clears nothing.
    // Both paths return false, so the key event still reaches the field.
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
            when (this.plateBuilder!!.length) {
                1 -> {
                    this.firstField.setText("")
                    this.setFocus(firstField)
                }
                2 -> {
                    this.secondField.setText("")
                    this.setFocus(secondField)
                }
                3 -> {
                    this.thirdField.setText("")
                    this.setFocus(thirdField)
                }
                4 -> {
                    this.fourthField.setText("")
                    this.setFocus(fourthField)
                }
                5 -> {
                    this.fifthField.setText("")
                    this.setFocus(fifthField)
                }
                6 -> {
                    this.sixthField.setText("")
                    this.setFocus(sixthField)
                }
            }
            return false
        }
        return false
    }

    // Empty text removes the builder's last character, or does nothing when the builder is already
    // empty. Any other text is appended whole: "AB" plus an event with "C" gives "ABC", and a
    // following empty event gives "AB" again.
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.toString() == "") {
            val stringBuilder = this.plateBuilder!!
            val _length = stringBuilder.length
            if (_length > 0) {
                stringBuilder.deleteCharAt(_length - 1)
            }
        } else {
            this.plateBuilder!!.append(charSequence.toString())
        }
    }

    // Passing false takes touch-mode focusability away from all six fields; a later setFocus on
    // any of them gives it back to that field.
    fun setEditable(b: Boolean) {
        if (!b) {
            this.firstField.isFocusableInTouchMode = false
            this.secondField.isFocusableInTouchMode = false
            this.thirdField.isFocusableInTouchMode = false
            this.fourthField.isFocusableInTouchMode = false
            this.fifthField.isFocusableInTouchMode = false
            this.sixthField.isFocusableInTouchMode = false
        }
    }
    fun focusFirstField() {
        setFocus(this.firstField)
    }

    /** True when all six characters are in; otherwise focus goes to the first empty field. */
    fun validate(): Boolean {
        // indexOfFirst returns -1 when no slot is null, which is the all-filled case.
        val empty = plateChars.indexOfFirst { it == null }
        if (empty < 0) return true
        // The array lists the fields in slot order, so the index of the first null slot picks its
        // field: with slots 0 to 2 filled and slot 3 empty, the fourth field gets focus.
        setFocus(arrayOf(firstField, secondField, thirdField, fourthField, fifthField, sixthField)[empty])
        return false
    }
}
