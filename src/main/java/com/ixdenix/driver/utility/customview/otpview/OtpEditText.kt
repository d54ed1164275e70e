/*
 * Wraps the edit text's input connection so that a one-character backspace from a soft keyboard
 * arrives as a DEL key down and up pair, which the parent OtpView's dispatchKeyEvent can act on.
 * Larger deletions and all other key events go to the wrapped connection unchanged.
 */
package com.ixdenix.driver.utility.customview.otpview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class OtpEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {


    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Returns null when the base class offers no connection, otherwise wraps a newly created
        // one and marks the wrapper mutable, so its target may be replaced later.
        return if (super.onCreateInputConnection(outAttrs) == null) null else CustomInputConnection(
            super.onCreateInputConnection(outAttrs), true
        )
    }

    private inner class CustomInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A single-character backspace is sent as DEL key down/up events
            return if (beforeLength == 1 && afterLength == 0) {
                // Reports success only if both the down and the up event are accepted, and the up
                // event is sent only after the down event succeeds.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL
                    )
                )
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) when (event.keyCode) {
            }
            return super.sendKeyEvent(event)
        }
    }

}
