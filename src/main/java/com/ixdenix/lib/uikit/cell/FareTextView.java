/*
 * Shows a fare as two trimmed parts joined by one space: the first part is struck through, and the
 * second is bold and coloured while the view is selected. setFareParts rebuilds a new
 * SpannableString and records the part offsets. applySpans then reads those offsets, the selected
 * flag and the text sizes and colours loaded at construction. setDisplayMode restyles the existing
 * spannable in place. setSelectedMode and both setFare overloads rebuild it through setFareParts.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdenix.lib.uikit.R;
import com.ixdenix.lib.uikit.spans.FareCompoundSpan;
import com.ixdenix.lib.uikit.utils.Fare;

public class FareTextView extends AppCompatTextView {

    /**
     * Mode 1 means selected: initDefaults and setDisplayMode both turn a mode of 1 into selected =
     * true.
     */
    private final int defaultMode = 1;
    private final int defaultIndex = 0;
    private final int defaultFlag = 1;

    /**
     * Only applySpans reads this, so setStrike shows no change until the next setFareParts,
     * setSelectedMode or setDisplayMode call.
     */
    boolean strikeEnabled = true;
    boolean selected = false;

    int displayMode = defaultMode;

    int selectedColor = Color.BLACK;
    int unselectedColor = Color.GRAY;

    /**
     * setFareParts sets all three: textStart is 0, textEnd is the primary part's length, and
     * textLength is the joined text's length.
     */
    int textStart, textEnd, textLength;
    String primaryText, secondaryText;
    SpannableString spannableText;

    float selectedTextSize, unselectedTextSize;

    public FareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must run before initDefaults, because initDefaults reads the displayMode
        // and unselectedColor it loads.
        readAttributes(context, attrs);
        initDefaults();
    }

    public FareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initDefaults();

    }

    private void initDefaults() {
        // The base text colour is always the unselected one; the selected colour reaches the
        // screen only through the ForegroundColorSpan added in applySpans.
        if (displayMode == defaultMode) {
            selected = true;
        }
        setTextColor(unselectedColor);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // The resource values are defaults, and any matching XML attributes override them below;
        // recycle runs in finally so the TypedArray is released even if a read throws.
        selectedColor = context.getResources().getColor(R.color.c);
        unselectedColor = context.getResources().getColor(R.color.b);

        selectedTextSize = context.getResources().getDimension(R.dimen.k);
        unselectedTextSize = context.getResources().getDimension(R.dimen.j);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.b0, 0, 0);

        try {
            displayMode = typedArray.getInteger(R.styleable.d0, defaultMode);

            unselectedColor = typedArray.getColor(R.styleable.c0, unselectedColor);
            selectedColor = typedArray.getColor(R.styleable.e0, selectedColor);

            selectedTextSize = typedArray.getDimension(R.styleable.f0, selectedTextSize);
            unselectedTextSize = typedArray.getDimension(R.styleable.g0, unselectedTextSize);
        } finally {
            typedArray.recycle();
        }
    }

    private void applySpans() {

        // Both parts are null until a fare is set (spannableText is null too), so an early
        // setDisplayMode call only stores the mode.
        if (primaryText == null || secondaryText == null) return;

        if (selected) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
        }

        // the leading part of the text is shown struck through
        if (strikeEnabled && primaryText.length() > 0) {
            spannableText.setSpan(new StrikethroughSpan(), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The search starts after the primary part, so a secondary equal to part of the primary is
        // not matched there: primary "10" and secondary "10" give "10 10", and indexOf("10", 2) is
        // 3.
        int start = primaryText.length();
        int foundAt = spannableText.toString().indexOf(secondaryText, start);

        if (selected) {
            // The length check matters because indexOf of an empty string returns the start index
            // rather than -1.
            if (secondaryText.length() > 0 && foundAt != -1) {
                spannableText.setSpan(new StyleSpan(Typeface.BOLD), foundAt, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableText.setSpan(new ForegroundColorSpan(selectedColor), foundAt, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (foundAt != -1) {
                // Removal is needed because setDisplayMode reuses the same spannable, so spans
                // added while selected would stay. StrikethroughSpan is not a StyleSpan, so the
                // strike survives.
                StyleSpan[] spans = spannableText.getSpans(foundAt, textLength, StyleSpan.class);
                for (int i = 0; i < spans.length; i++) {
                    spannableText.removeSpan(spans[i]);
                }

                ForegroundColorSpan[] colorSpans = spannableText.getSpans(foundAt, textLength, ForegroundColorSpan.class);
                for (int i = 0; i < colorSpans.length; i++) {
                    spannableText.removeSpan(colorSpans[i]);
                }
            }
        }
    }

    /**
     * Any value other than 1 unselects the view, and the current spannable is restyled without
     * being rebuilt.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        selected = displayMode == 1;
        applySpans();
        if (spannableText != null) {
            setText(spannableText, BufferType.SPANNABLE);
        }
    }

    /**
     * With an empty primary part the text starts with the joining space: "25" becomes " 25", with
     * nothing struck and the bold span from index 1.
     */
    public void setFare(String fare) {
        setFareParts("", fare);
    }

    /**
     * Rebuilds from the stored parts; if no fare was set yet, both become empty and the text is a
     * single space.
     */
    public void setSelectedMode(boolean selectedMode) {
        this.selected = selectedMode;
        setFareParts(primaryText, secondaryText);
    }

    public void setStrike(boolean strikeEnabled) {
        this.strikeEnabled = strikeEnabled;
    }

    public void setFareParts(String fareStart, String fareEnd) {

        // Null parts become empty strings before trimming, so a null fare shows as empty text
        // rather than throwing.
        fareStart = (fareStart == null) ? "" : fareStart;
        fareEnd = fareEnd == null ? "" : fareEnd;

        fareStart = fareStart.trim();
        fareEnd = fareEnd.trim();

        this.primaryText = fareStart;
        this.secondaryText = fareEnd;

        // Example: "120" and "USD" give "120 USD", with textEnd 3 and textLength 7; the strike
        // covers 0..3, and when selected the bold span covers 4..7.
        String text = primaryText + " " + secondaryText;
        textStart = 0;
        textEnd = primaryText.length();
        textLength = text.length();

        spannableText = new SpannableString(text);
        applySpans();

        setText(spannableText, BufferType.SPANNABLE);
    }

    public void setFareCompoundSpan(final FareCompoundSpan spanInfo) {
    }

    public void setFare(Fare fare) {
        // The amount becomes the struck-through part, and the currency becomes the part styled as
        // selected.
        setFareParts(fare.getAmount(), fare.getCurrency());
    }
}
