/*
 * Converts touches on a RecyclerView into item click and long-click callbacks through a
 * GestureDetector. The detector only receives events while a listener is set and a child lies
 * under the finger. Taps are reported and consumed from onInterceptTouchEvent, while long presses
 * come from the detector's own callback.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClickListener(context: Context?, recyclerView: RecyclerView?, private val listener: OnItemClickListener?) : RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetector

    init {
        gestureDetector =
                GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true makes the detector signal the finger-up of a single tap, and
                    // that signal triggers onItemClick.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onLongPress(e: MotionEvent) {
                        val childView = recyclerView?.findChildViewUnder(e.x, e.y)
                        if (childView != null && listener != null) {
                            listener.onItemLongClick(childView, recyclerView!!.getChildAdapterPosition(childView))
                        }
                    }
                })
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }


    /**
     * Once interception returns true, the rest of the gesture arrives here and is ignored.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

        val pressedView = rv.findChildViewUnder(e.x,e.y)

        if (pressedView != null && listener != null) {
        if(gestureDetector.onTouchEvent(e)){
            // The position is RecyclerView.NO_POSITION if the view is no longer bound to an
            // adapter item.
            listener.onItemClick(pressedView, rv.getChildAdapterPosition(pressedView))
            pressedView.isPressed = true
            return true
        }
    }
        return false
    }

    interface OnItemClickListener {

        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(view: View, position: Int)
    }

}
