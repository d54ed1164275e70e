/*
 * A span that can strike its text through, lift and resize it, and always applies its colour when
 * drawing.
 */
package com.ixdenix.lib.uikit.spans;

import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

public class FareCompoundSpan extends RelativeSizeSpan {
    int color;
    boolean scaled;
    private boolean strikeThrough;
    private float shiftRatio;

    protected FareCompoundSpan() {
        super(0);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if(strikeThrough)
            paint.setStrikeThruText(true);
        if(scaled) {
            // Ascent is negative, so a positive ratio lifts the text: an ascent of -30 with a
            // ratio of 0.5 shifts it 15 px up, computed before super rescales the size.
            paint.baselineShift += ((paint.ascent() * shiftRatio));
            super.updateDrawState(paint);
        }
        paint.setColor(color);


    }
}
