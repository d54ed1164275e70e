/*
 * A relative layout that inflates a child layout holding an icon, a title and a body text. It
 * keeps those three views, and each setter writes straight into one of them.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenix.lib.uikit.R;

public class CellInfoWithIcon extends RelativeLayout {

    ImageView icon;
    TextView title, bodyMsg;

    public CellInfoWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellInfoWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The children are attached to this view, so the lookups that follow search them. Every
        // setter depends on these fields being set here.
        inflate(getContext(), R.layout.t, this);
        icon = (ImageView) findViewById(R.id.k);
        title = (TextView) findViewById(R.id.E);
        bodyMsg = (TextView) findViewById(R.id.v);
    }

    public void setBodyMsg(String bodyMsg) {
        this.bodyMsg.setText(bodyMsg);
    }

    public void setImage(Drawable icon) {
        // A null drawable clears the icon, which is standard ImageView behaviour.
        this.icon.setImageDrawable(icon);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
