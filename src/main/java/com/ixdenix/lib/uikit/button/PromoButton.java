/*
 * A button with a resource background, a leading icon, and equal padding on all four sides taken
 * from one dimension resource. Its look does not change with the enabled state.
 */
package com.ixdenix.lib.uikit.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.ixdenix.lib.uikit.R;

public class PromoButton extends AppCompatButton {

    public PromoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public PromoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {

        // getDimension returns pixels as a float; the cast truncates it for setPadding.
        final int padding = (int) context.getResources().getDimension(R.dimen.h);

        setBackgroundResource(R.drawable.k);
        // Only the left (start-side) compound drawable is set; the other three are null.
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.e),null,null,null);
        setPadding(padding,padding,padding,padding);
        setTextColor(ContextCompat.getColor(context, R.color.e));
    }
}
