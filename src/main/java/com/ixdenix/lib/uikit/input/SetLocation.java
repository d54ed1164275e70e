/*
 * Inflates a layout holding an icon, an input field and an image button into this RelativeLayout
 * and keeps references to all three views; it registers no click handling of its own.
 */
package com.ixdenix.lib.uikit.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixdenix.lib.uikit.R;

public class SetLocation extends RelativeLayout {
    ImageView icon;
    ImageView button;
    EditText input;
    public SetLocation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.f, this);
        icon = (ImageView) findViewById(R.id.p);
        input = (EditText) findViewById(R.id.h);
        button = (ImageView) findViewById(R.id.m);
    }

    public SetLocation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

}
