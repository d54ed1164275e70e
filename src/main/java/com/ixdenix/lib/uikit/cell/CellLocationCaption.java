/*
 * A relative layout that inflates a child layout with a title, a body text, a leading image and a
 * trailing image. The setters write into the title, the body text and the leading image.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellLocationCaption extends RelativeLayout {

    ImageView image,trailingImage;
    TextView title, bodyMsg;

    public CellLocationCaption(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellLocationCaption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this makes the four lookups below search the inflated children, and each
        // setter relies on these fields.
        inflate(getContext(), R.layout.l, this);
        title = (TextView) findViewById(R.id.E);
        bodyMsg = (TextView) findViewById(R.id.v);
        image = (ImageView) findViewById(R.id.k);
        trailingImage = (ImageView) findViewById(R.id.q);
    }

    public void setBodyMsg(String bodyMsg) {
        this.bodyMsg.setText(bodyMsg);
    }

    public void setImage(Drawable icon) {
        // A null drawable clears the leading image.
        this.image.setImageDrawable(icon);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

}
