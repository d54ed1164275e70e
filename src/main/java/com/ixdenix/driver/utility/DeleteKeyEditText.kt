/*
 * Provides an edit text whose input connection turns a one-character backward delete from a soft
 * keyboard into DEL key events, so key handling on the view sees a backspace that the keyboard
 * sent as a text deletion. Deletes of any other size pass through unchanged.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class DeleteKeyEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // The superclass connection may be null, and the wrapper accepts that. Passing true for
        // mutable allows the target to be replaced later.
        return ZanyInputConnection(
            super.onCreateInputConnection(outAttrs),
            true
        )
    }

    private inner class ZanyInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                    }
                }
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A single-character backward delete is sent as DEL key down and up events
            return if (beforeLength == 1 && afterLength == 0) {

                // Because of the &&, the up event is sent only if the down event returned true,
                // and the result is false if either one fails.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(
                    KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                )
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
