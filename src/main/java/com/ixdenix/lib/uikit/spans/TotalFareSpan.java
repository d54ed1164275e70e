package com.ixdenix.lib.uikit.spans;

import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

/**
 * Span for relative sized text, lifted up by a third of the font ascent like a superscript.
 */
public class TotalFareSpan extends RelativeSizeSpan {

    public TotalFareSpan(float pixelSize) {
        super(pixelSize);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // ascent is negative, so the shift is upward. With ascent -30, -9.9 is cast toward zero to
        // -9.
        paint.baselineShift += (int) (paint.ascent() * .33f);
        super.updateDrawState(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // The same shift is applied when measuring, so the line height allows for the raised text.
        paint.baselineShift += (int) (paint.ascent() * .33f);
        super.updateMeasureState(paint);
    }
}
