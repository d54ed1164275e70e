/*
 * A relative layout that inflates its child layout into itself and keeps the title text view, so
 * setTitle can change its text.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellLocationPreset extends RelativeLayout {

    TextView title;

    public CellLocationPreset(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellLocationPreset(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // The children are attached to this view, so the title lookup finds them before setTitle
        // is ever called.
        inflate(getContext(), R.layout.m,this);
        title = (TextView) findViewById(R.id.E);
    }

    public void setTitle(String text){
        this.title.setText(text);
    }
}
