/*
 * Shows a fare string with a TotalFareSpan over its leading symbol, so the symbol is drawn at the
 * given proportion. setProportion, setSymbolLength and setSymbolStartIndex only store values,
 * which the next setFare call uses.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdenix.lib.uikit.spans.TotalFareSpan;

public class TotalFareView extends AppCompatTextView {

    /**
     * symbolLength carries over between calls: setFare overwrites it only when the text contains a
     * digit, otherwise the earlier value (default 1) is used.
     */
    private int symbolLength = 1, symbolStartIndex = 0;
    private float proportion = 0.5f;


    public TotalFareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TotalFareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFare(CharSequence text) {
        if (text == null) return;
        // Trimming first keeps leading spaces out of the symbol count and turns blank input into
        // the early return below.
        CharSequence finalText = text.toString().trim();

        if (finalText.length() == 0) return;

        // the symbol ends where the first digit starts
        for (int i = 0; i < finalText.length(); i++) {
            if (Character.isDigit(finalText.charAt(i))) {
                // "$12" gives 1, so the span covers "$"; "12" gives 0, so the span is empty.
                symbolLength = i;
                break;
            }
        }

        SpannableString spannable = new SpannableString(finalText);
        TotalFareSpan currentSpan = new TotalFareSpan(proportion);

        spannable.setSpan(
                currentSpan,
                symbolStartIndex,
                Math.min(symbolStartIndex + symbolLength, finalText.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        setText(spannable, BufferType.SPANNABLE);
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public void setSymbolLength(int symbolLength) {
        this.symbolLength = symbolLength;
    }

    public void setSymbolStartIndex(int symbolStartIndex) {
        this.symbolStartIndex = symbolStartIndex;
    }
}
