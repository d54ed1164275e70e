/*
 * A button whose background and text color follow its enabled state. init applies the enabled pair
 * of resources, and setEnabled switches between the enabled and disabled pairs.
 */
package com.ixdenix.lib.uikit.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ixdenix.lib.uikit.R;

public class CustomGeryButton extends AppCompatButton {

    public CustomGeryButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public CustomGeryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {

        setBackgroundResource(R.drawable.m);
        setTextColor(getResources().getColor(R.color.f));

        // A null animator removes whatever state list animator the theme gives the button, so
        // state changes don't animate it.
        setStateListAnimator(null);
    }

    /**
     * Restyles on every call, even when the state is unchanged. The enabled branch repeats init's
     * resources, so re-enabling restores the starting look.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(enabled){
            setBackgroundResource(R.drawable.m);
            setTextColor(getResources().getColor(R.color.f));
        }else{
            setBackgroundResource(R.drawable.n);
            setTextColor(getResources().getColor(R.color.g));
        }
    }
}
