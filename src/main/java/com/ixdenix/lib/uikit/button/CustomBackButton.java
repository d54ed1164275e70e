/*
 * An image button with a fixed look. It sets a default image only when none was given, plus a
 * background, an elevation from a dimension resource and centred scaling. When either measure spec
 * is AT_MOST, it sizes itself as a 40 dp square; otherwise the measurement comes from the
 * superclass.
 */
package com.ixdenix.lib.uikit.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.ixdenix.lib.uikit.R;

public class CustomBackButton extends AppCompatImageButton{

    /**
     * The side length in pixels of 40 dp; for example, 80 px at a display density of 2.0.
     */
    int size;

    public CustomBackButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomBackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,
                context.getResources().getDisplayMetrics());

        // The superclass constructor has already applied the layout attributes, so this check
        // keeps any image set there.
        if(getDrawable() == null)
            setImageResource(R.drawable.d);
        setBackgroundResource(R.drawable.p);
        setElevation(context.getResources().getDimension(R.dimen.f));
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // One AT_MOST side is enough to make both sides equal to size, even if the other spec is
        // EXACTLY.
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            width = size;
            height = size;
            setMeasuredDimension(width, height);
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
