/*
 * A relative layout that inflates a child layout with an image and three text views: title,
 * service text and date. Each setter writes straight into one of those views.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellInfoWithImage extends RelativeLayout {

    ImageView image;
    TextView title, serviceText, date;

    public CellInfoWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellInfoWithImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Attaching to this makes the four lookups below search the inflated children, and the
        // setters rely on the fields they fill.
        inflate(getContext(), R.layout.p,this);
        image = (ImageView) findViewById(R.id.k);
        title = (TextView) findViewById(R.id.E);
        serviceText = (TextView) findViewById(R.id.C);
        date = (TextView) findViewById(R.id.x);
    }

    /**
     * The date is shown exactly as passed; this class does no formatting.
     */
    public void setDate(String date) {
        this.date.setText(date);
    }

    public void setImage(Drawable image) {
        this.image.setImageDrawable(image);
    }

    public void setServiceText(String serviceText) {
        this.serviceText.setText(serviceText);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
