/*
 * A button with a resource background, a leading icon, and one dimension resource used for both
 * the icon gap and the padding on all sides.
 */
package com.ixdenix.lib.uikit.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.ixdenix.lib.uikit.R;

public class SmallBtnWithIcon extends AppCompatButton {

    public SmallBtnWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SmallBtnWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {

        // Pixel value truncated to int; the same value spaces the icon from the text and pads the
        // button.
        final int padding = (int) context.getResources().getDimension(R.dimen.h);

        setBackgroundResource(R.drawable.j);
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.f),null,null,null);
        setCompoundDrawablePadding(padding);
        setPadding(padding,padding,padding,padding);
        setTextColor(ContextCompat.getColor(context, R.color.h));
        // Clears any state list animator the theme gives the button, so it doesn't animate on
        // press.
        setStateListAnimator(null);
    }
}
