/*
 * A relative layout that inflates a child layout holding an image and a title. It keeps both views
 * so the two setters can write into them directly.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellLocPresetTwoLine extends RelativeLayout {

    ImageView image;
    TextView title;

    public CellLocPresetTwoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellLocPresetTwoLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflating with this as the root attaches the children, so the lookups find them before
        // any setter runs.
        inflate(getContext(), R.layout.n,this);
        image = (ImageView) findViewById(R.id.k);
        title = (TextView) findViewById(R.id.E);
    }

    public void setImage(Drawable image){
        // A null drawable clears the image.
        this.image.setImageDrawable(image);
    }
    public void setTitle(String text){
        this.title.setText(text);
    }
}
