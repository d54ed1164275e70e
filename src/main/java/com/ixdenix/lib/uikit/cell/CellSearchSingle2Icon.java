/*
 * A relative layout that inflates a child layout holding two images and a title. It keeps all
 * three views, and each setter writes into one of them.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellSearchSingle2Icon extends RelativeLayout {

    ImageView image, secondImage;
    TextView title;

    public CellSearchSingle2Icon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellSearchSingle2Icon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Attaching to this makes the three lookups search the inflated children, and the setters
        // rely on these fields.
        inflate(getContext(), R.layout.q,this);
        image = (ImageView) findViewById(R.id.k);
        title = (TextView) findViewById(R.id.E);
        secondImage = (ImageView) findViewById(R.id.r);
    }

    public void set2ndImage(Drawable icon) {
        // Changes only the second image; setImage handles the first. A null drawable clears it.
        this.secondImage.setImageDrawable(icon);
    }

    public void setImage(Drawable icon) {
        this.image.setImageDrawable(icon);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
