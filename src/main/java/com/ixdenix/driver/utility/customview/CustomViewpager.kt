/*
 * Wraps ViewPager with a swipe switch: while swipeEnabled is false, touch events are neither
 * intercepted from children nor handled, so pages cannot be swiped.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewpager (context: Context?, attrs : AttributeSet?) : ViewPager(context!!,attrs) {
    private var swipeEnabled : Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

}
