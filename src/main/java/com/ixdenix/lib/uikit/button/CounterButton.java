/*
 * A text view that works as a quantity stepper. A tap released on the right half raises the count
 * by one, and so does any tap while the count is zero. A tap released on the left half lowers the
 * count unless it already equals minLimit. Each count change goes through setItemCount, which
 * checks the limits, records previousCount, restyles the view and sets its text. The registered
 * listener hears about each tap, even when setDisableCounter has frozen the count.
 */
package com.ixdenix.lib.uikit.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdenix.lib.uikit.R;

public class CounterButton extends AppCompatTextView implements View.OnTouchListener {

    /**
     * previousCount holds the value before the last change made by setItemCount. Its start value
     * of -1 is at most zero, so the first rise from zero applies the count style.
     */
    private int count = 0,
            minLimit = 0,
            maxLimit = 1000000000,
            previousCount = -1;
    
    private boolean counterDisabled;

    private OnItemNumberChangedListener listener;

    public CounterButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The view is its own touch listener, so onTouch sees every touch. refreshView then
        // applies the empty style and the "ADD" text, because count starts at 0.
        setOnTouchListener(this);
        refreshView();
    }

    public CounterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(this);
        refreshView();
    }

    public interface OnItemNumberChangedListener {
        void onNumberIncreased(View v, int number);
        void onNumberDecreased(View v, int number);
    }

    private String getCountText() {
        String countStr;
        if(count == 0){
            countStr = "ADD";
        }else{
            countStr = String.valueOf(count);
        }
        return countStr;
    }

    /**
     * Raises a negative count to 0 and leaves other values alone; for example, -2 becomes 0.
     */
    private void clampCount() {
        count = count > 0 ? count : 0;
    }

    private void refreshView() {
        updateDrawables();
        setText(getCountText());
    }

    /**
     * Restyling happens only at zero and on a step from at most zero to a positive count. A change
     * from 2 to 3 keeps the count style already applied.
     */
    private void updateDrawables() {
        if(count == 0){
            applyEmptyStyle();
        }else if(previousCount <= 0 && count > 0){
            applyCountStyle();
        }
    }

    private void applyCountStyle() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.g, 0, R.drawable.c, 0);
        setBackgroundResource(R.drawable.a);
        // These padding values are raw pixels, not dp.
        setPadding(4,4,4,4);
    }

    private void applyEmptyStyle() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.c, 0);
        setBackgroundResource(R.drawable.b);
        setPadding(16,4,4,4);
    }

    /**
     * Clamps before returning, so a negative count is never returned.
     */
    public int getItemCount() {
        clampCount();
        return count;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP acts, so one tap changes the count at most once. Returning true for every
        // event keeps the view's own touch handling from running.
        if(event.getAction() == MotionEvent.ACTION_UP) {

            // Half the view's width in pixels. On a 200 px view, a release at x=120 increases the
            // count and a release at x=80 decreases it.
            double width = getRight() - getLeft();
            width = width / 2;

            if(event.getX() > width || count == 0) {

                // Count increased
                if(!counterDisabled)
                    setItemCount(count + 1);
                // The listener receives the count after the step. The count is unchanged when the
                // counter is disabled or when maxLimit blocked the rise.
                if(listener != null)
                    listener.onNumberIncreased(this, count);

            }else if(event.getX() <= width) {

                // At count 1 with minLimit 0, a left tap gives 0, and the view then shows "ADD".
                if(count != minLimit){

                    // Count decreased
                    if(!counterDisabled)
                        setItemCount(count - 1);
                    if(listener != null)
                        listener.onNumberDecreased(this, count);
                }
            }
        } return true;
    }

    public void setDisableCounter(boolean b){
        this.counterDisabled = b;
    }

    public void setItemCount(int count) {
        // Does nothing when the value is unchanged or when the new count is outside
        // minLimit..maxLimit.
        if(this.count != count && count >= minLimit && count <= maxLimit) {
            clampCount();
            // The old value is clamped first, so updateDrawables can detect a rise from zero even
            // after a negative minLimit.
            this.previousCount = this.count;
            this.count = count;
            // With a negative minLimit, a negative argument is stored as 0, so setItemCount(-1)
            // shows "ADD".
            clampCount();

            // Must run after count and previousCount are updated, since the style choice compares
            // the two.
            updateDrawables();
            setText(getCountText());
        }
    }

    public void setItemCountMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setItemCountMinLimit(int minLimit) {
        this.minLimit = minLimit;
    }

    public void setOnItemNumberChangedListener(OnItemNumberChangedListener listener) {
        this.listener = listener;
    }

}
