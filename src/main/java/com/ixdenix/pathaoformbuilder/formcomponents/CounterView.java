/*
 * Text view that shows a character count, optionally against a maximum, and switches to an error
 * color once the count goes past that maximum.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixdenix.pathaoformbuilder.R;

public class CounterView extends AppCompatTextView {

    /**
     * -1 means no maximum, so only the bare count is shown.
     */
    private int maxCharacterCount = -1;

    public CounterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CounterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setCount(int count) {
        // Example: with a maximum of 10, a count of 12 shows "12/10" in the error color, while a
        // count of 10 shows "10/10" in the normal color, since only going over the maximum counts
        // as an error.
        if (maxCharacterCount != -1) {
            setText(count + "/" + maxCharacterCount);
            if (count > maxCharacterCount) {
                applyErrorColor();
            } else {
                applyNormalColor();
            }
        } else {
            setText(count + "");
            applyNormalColor();
        }
    }

    private void applyNormalColor() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.a));
    }

    private void applyErrorColor() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.b));
    }

    public void setMaxCharacterCount(int maxCharacterCount) {
        this.maxCharacterCount = maxCharacterCount;
    }
}
