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

public class CellCardTitle extends RelativeLayout{

    TextView title;

    public CellCardTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellCardTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the root attaches the inflated views, so findViewById can find them.
        // Both constructors run this before any setter.
        inflate(getContext(), R.layout.h,this);
        title = (TextView) findViewById(R.id.w);
    }

    public void setTitle(String title){
        this.title.setText(title);
    }
}
