/*
 * A replacement span that measures its text in getSize, enlarging and recolouring the paint first
 * when highlighted, and draws it in draw on a shifted baseline, with an optional line across its
 * middle.
 */
package com.ixdenix.lib.uikit.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class FareSpan extends ReplacementSpan {

    private int width;
    private int color;
    private float strokeWidth;
    private boolean underline;
    private float defaultStrokeWidth;
    private float sizeScale;
    boolean highlighted;
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float xStart, int top, int middle, int bottom, Paint paint) {
        float centerY = (top + bottom) * 0.5f;
        // Ascent is negative, so the baseline sits 0.4 of its size below the vertical centre: top
        // 0, bottom 100 and ascent -50 give a centreY of 50 and a baseline of 70.
        int baseline = (int) (centerY + paint.getFontMetrics().ascent * -0.4f);
        canvas.drawText(charSequence, start, end, xStart, highlighted?baseline : middle, paint);
        if(underline)
            canvas.drawLine(xStart, centerY, xStart+width, centerY, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {

        if(highlighted) {
            paint.setTextSize(paint.getTextSize()*sizeScale);
            paint.setColor(color);
        }
        // Stored for draw to size the line; a text size of 40 with sizeScale 1.5 is measured at
        // 60.
        width = (int) paint.measureText(charSequence, start, end);
        // A value of -1 means no custom stroke, so defaultStrokeWidth is used instead.
        if(strokeWidth!=-1)
        paint.setStrokeWidth(strokeWidth);
        else paint.setStrokeWidth(defaultStrokeWidth);
        return width;

    }


}
