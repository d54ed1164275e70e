package com.ixdenix.lib.uikit.button;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounterButtonTest {

    @Test
    public void aCounterMadeWithAStyleShowsAddAndATapOnItsRightHalfCountsOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CounterButton counter = new CounterButton(activity, null, android.R.attr.textViewStyle);
        assertEquals("ADD", counter.getText().toString());

        counter.layout(0, 0, 200, 50);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 25, 0);
        counter.dispatchTouchEvent(up);
        up.recycle();
        assertEquals("1", counter.getText().toString());
    }

    @Test
    public void aTapOnTheRightHalfAtTheMaxLimitKeepsTheCountAndACountAtAMinAboveZeroIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CounterButton counter = new CounterButton(activity, null, android.R.attr.textViewStyle);
        counter.setItemCountMaxLimit(2);
        counter.setItemCount(2);
        counter.layout(0, 0, 200, 50);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 25, 0);
        counter.dispatchTouchEvent(up);
        up.recycle();
        assertEquals("2", counter.getText().toString());
        counter.setItemCount(1);
        assertEquals("1", counter.getText().toString());

        CounterButton fromZero = new CounterButton(activity, null, android.R.attr.textViewStyle);
        fromZero.setItemCountMinLimit(3);
        fromZero.setItemCount(3);
        assertEquals("3", fromZero.getText().toString());
    }
}
