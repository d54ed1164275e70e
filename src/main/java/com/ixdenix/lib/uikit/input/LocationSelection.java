/*
 * Inflates a layout with an icon, a title and an input field, then applies hint and icon
 * attributes from XML using the same styleable set as AddressEditText. Both constructors inflate
 * first, because applyAttributes writes onto the inflated views.
 */
package com.ixdenix.lib.uikit.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class LocationSelection extends RelativeLayout {
    ImageView icon;
    EditText input;
    TextView title;
    public LocationSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs);
    }

    private void initViews() {
        inflate(getContext(), R.layout.o, this);
        icon = (ImageView) findViewById(R.id.i);
        title = (TextView) findViewById(R.id.E);
        input = (EditText) findViewById(R.id.h);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.X1);

        int N = a.getIndexCount();
        // Iterates only over attributes that are actually set, so a missing hint or icon leaves
        // the layout's defaults untouched.
        for (int i = 0; i < N; ++i) {
            int attrType = a.getIndex(i);
            if (attrType == R.styleable.a2) {
                input.setHint(a.getString(R.styleable.a2));
            }
            if (attrType == R.styleable.b2) {
                icon.setBackground(a.getDrawable(R.styleable.b2));
            }

            if(attrType == R.styleable.Z1){
                a.getBoolean(R.styleable.Z1, false);
            }

        }
        // Returns the array to the framework pool; it must not be used after this call.
        a.recycle();
    }

    public LocationSelection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(context, attrs);
    }
}
