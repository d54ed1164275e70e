/*
 * A button styled from resources whose background follows its enabled state, while its text color
 * is the same resource in both states.
 */
package com.ixdenix.lib.uikit.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ixdenix.lib.uikit.R;

public class CustomRedButton extends AppCompatButton {

    public CustomRedButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public CustomRedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.l);
        setTextColor(getResources().getColor(R.color.g));
        // Clears any state list animator the theme supplies, so presses and state changes don't
        // animate the button.
        setStateListAnimator(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(enabled){
            setBackgroundResource(R.drawable.l);
            setTextColor(getResources().getColor(R.color.g));
        }else{
            setBackgroundResource(R.drawable.o);
            setTextColor(getResources().getColor(R.color.g));
        }
    }
}
