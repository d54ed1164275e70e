/*
 * Inflates a layout into this RelativeLayout and keeps a reference to its EditText; both
 * constructors perform the same inflation and add no other behaviour.
 */
package com.ixdenix.lib.uikit.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixdenix.lib.uikit.R;

public class HintedEditText extends RelativeLayout {
    EditText editText;
    public HintedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    private void initViews(){
        inflate(getContext(), R.layout.j, this);
        editText = (EditText) findViewById(R.id.f);

    }

    public HintedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

}
