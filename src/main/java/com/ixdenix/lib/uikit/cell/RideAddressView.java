/*
 * Single-line address field that scrolls its text as a marquee, with a fixed background, fixed
 * text and hint colours, and a hint taken from a string resource.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdenix.lib.uikit.R;

public class RideAddressView extends AppCompatTextView {

    int hintColor = Color.LTGRAY;
    int textColor = Color.BLACK;
    int highlightColor = Color.BLACK;
    String hintText = "";

    public RideAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public RideAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        // A marquee only animates while the view is selected or focused, so selecting it here
        // starts the scroll without focus.
        setSelected(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setBackgroundResource(R.drawable.i);
        setSingleLine();
        // The colour fields are applied only here, so changing them after construction has no
        // effect on the view.
        setHintTextColor(hintColor);
        setTextColor(textColor);
        hintText = context.getString(R.string.a);
        setHint(hintText);
    }
}
