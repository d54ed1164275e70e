/*
 * A relative layout that inflates a two-line child layout into itself and keeps its title and
 * subtitle text views. The two setters write straight into those views.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellInfoRegular extends RelativeLayout{

    TextView title, subtitle;

    public CellInfoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellInfoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflating into this attaches the children before the lookups. A setter called on a view
        // missing from the layout would fail on a null field.
        inflate(getContext(), R.layout.k,this);
        title = (TextView) findViewById(R.id.E);
        subtitle = (TextView) findViewById(R.id.D);
    }

    public void setSubtitle(String subtitle){
        this.subtitle.setText(subtitle);
    }

    public void setTitle(String title){
        this.title.setText(title);
    }
}
