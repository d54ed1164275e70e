/*
 * A button with a plain background color and its own text color while enabled. When disabled, it
 * switches to a drawable background and a different text color.
 */
package com.ixdenix.lib.uikit.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ixdenix.lib.uikit.R;

public class CustomWhiteButton extends AppCompatButton {

    public CustomWhiteButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CustomWhiteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.g));
        setTextColor(getResources().getColor(R.color.a));

        // Clears any state list animator from the theme, so the button doesn't animate between
        // states.
        setStateListAnimator(null);

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(enabled){
            setBackgroundColor(getResources().getColor(R.color.g));
            setTextColor(getResources().getColor(R.color.a));
        }else{
            setBackgroundResource(R.drawable.n);
            setTextColor(getResources().getColor(R.color.g));
        }
    }
}
