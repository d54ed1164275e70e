/*
 * Wraps an inflated layout and keeps a reference to its EditText.
 */
package com.ixdenix.lib.uikit.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixdenix.lib.uikit.R;

public class CustomEditText extends RelativeLayout {
    EditText editText;


    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    private void initViews(){
        inflate(getContext(), R.layout.i, this);
        editText = (EditText) findViewById(R.id.g);

    }

    /**
     * Only replaces the stored reference; the passed view is not added to this layout, and the
     * inflated field stays on screen.
     */
    public void setEtInput(EditText editText) {
        this.editText = editText;
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

}
