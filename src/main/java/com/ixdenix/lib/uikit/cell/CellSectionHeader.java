/*
 * A relative layout that inflates its child layout into itself and keeps the header text view, so
 * setTitle can change its text.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellSectionHeader extends RelativeLayout {

    TextView title;

    public CellSectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellSectionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // The children are attached to this view, so the lookup below finds the header text before
        // setTitle is ever called.
        inflate(getContext(), R.layout.s,this);
        title = (TextView) findViewById(R.id.B);
    }

    public void setTitle(String title){
        this.title.setText(title);
    }
}
