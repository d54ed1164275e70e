/*
 * Restricts a seek bar so a touch must start on its thumb. Each finished touch is reported to an
 * optional listener while enableThumbTouch is true.
 */
package com.ixdenix.driver.utility.customview.online

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class DriverOnlineSeekbar : AppCompatSeekBar {
  var enableThumbTouch = true

  private var thumbTouchListener: DriverOnlineThumbTouchListener? = null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      // Only accept touches that start on the thumb
      val x = event.x - (paddingLeft - thumbOffset)
      val y = event.y - paddingTop
      if (x < thumb.bounds.left ||
          x > thumb.bounds.right || y > thumb.bounds.bottom ||
          y < thumb.bounds.top) {
        return false
      }
    }

    // The callback fires before the superclass handles the release.
    if (event.action == MotionEvent.ACTION_UP && enableThumbTouch) {
      if (thumbTouchListener != null) {
        thumbTouchListener!!.onThumbTouched()
      }
    }
    return super.onTouchEvent(event)
  }

  fun setSeekbarThumbListener(thumbTouchListener: DriverOnlineThumbTouchListener?) {
    this.thumbTouchListener = thumbTouchListener
  }

  interface DriverOnlineThumbTouchListener {
    fun onThumbTouched()
  }
}
