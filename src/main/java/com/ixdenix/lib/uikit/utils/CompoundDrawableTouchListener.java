/*
 * A touch listener that sends TextView touches to a private overload; both paths return false, so
 * every touch is left unconsumed for other handlers.
 */
package com.ixdenix.lib.uikit.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class CompoundDrawableTouchListener implements View.OnTouchListener {

    /**
     * Indices 0 to 3 follow the getCompoundDrawables order: left, top, right, bottom.
     */
    private static final int[] drawableIndices = new int[] { 0, 1, 2, 3 };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof TextView)
            return onTouch((TextView) v, event);
        else
            return false;
    }

    private boolean onTouch(TextView v, MotionEvent event) {
        v.getCompoundDrawables();
        return false;
    }
}
