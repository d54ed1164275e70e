package com.ixdenix.driver.ui.auth

import android.os.Looper
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.inputfield.TextInputLayoutField
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Types into the field as a driver does: a tap on its box raises the hint and opens the text, then the text. */
fun TextInputLayoutField.type(text: String) {
    tap(findViewById(R.id.inputfield__d))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    check(editText.isShown) { "the field's text did not open" }
    editText.setText(text)
}
