/*
 * Draws a PIN field as a row of underlined cells, one per allowed character, in place of the
 * normal edit text background. init scales sizes by screen density and reads maxLength from the
 * layout attributes as the cell count. It also pulls three line colors from the theme, blocks the
 * text selection menu and routes clicks through a wrapper. onDraw splits the width into cells and
 * colors each underline by focus and by whether it is the next cell to fill. Over each filled cell
 * it draws the entered character, or the mask string in its place.
 */
package com.ixdenix.sdk.wallet.customer.ui.other;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class PinEntryEditText extends AppCompatEditText {

    /**
     * Gap between cells in dp until init scales it to pixels; a negative value makes onDraw
     * separate cells by a gap equal to their own width.
     */
    private float spacing = 15;
    private float charCount = 6;
    private float textOffset = 8;
    private Paint linePaint;
    private float cellWidth;
    private String mask;
    /**
     * Stays 4 only until init replaces it from the maxLength layout attribute.
     */
    private int maxLength = 4;
    private View.OnClickListener clickListener;
    private float normalStrokeWidth = 2;
    private float focusedStrokeWidth = 3;

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Row order matters: getColorForState returns the color of the first row matching the given
     * states, so selected is checked before focused.
     */
    int[][] colorStates = new int[][]{
            new int[]{android.R.attr.state_selected}, // selected
            new int[]{android.R.attr.state_focused}, // focused
            new int[]{-android.R.attr.state_focused}, // not focused
    };

    int colors[] = new int[]{
            0xFF00FF00,
            0xFF000000,
            0xFF888888,
    };


    ColorStateList colorStateList = new ColorStateList(colorStates, colors);

    private int getStateColor(int... states) {
        // Gray is the fallback when no state row matches.
        return colorStateList.getColorForState(states, 0xFF888888);
    }

    /**
     * Repeats the mask once per entered character, so onDraw can take the one-character slice at
     * each cell index from the result.
     */
    private String getMaskedText(Editable text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
            sb.append(mask);

        return sb.toString();
    }

    private void init(android.content.Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;

        normalStrokeWidth *= density;
        focusedStrokeWidth *= density;

        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(normalStrokeWidth);

        // Theme lookups are skipped in the layout editor, which keeps the hard-coded colors for
        // the preview.
        if (!isInEditMode()) {

            TypedValue myTypedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorControlActivated, myTypedValue, true);
            colors[0] = myTypedValue.data;

            context.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, myTypedValue, true);
            colors[1] = myTypedValue.data;

            context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, myTypedValue, true);
            colors[2] = myTypedValue.data;
        }

        // Removes the default background so only the drawn cell lines show.
        setBackgroundResource(0);

        spacing *= density;
        textOffset *= density;

        // The android maxLength attribute sets both the cell count and maxLength; without it both
        // are 4.
        charCount = maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        
        // Returning false from onCreateActionMode stops the copy and paste action mode from
        // starting; the public setter is overridden so callers cannot replace this callback.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        // The view keeps this one listener and forwards each click to whatever setOnClickListener
        // stored, skipping the call while that is null.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onClick(v);
            }
        });
    }

    private void updatePaint(boolean selected) {
        // Focused cells get the thicker stroke, and the cell at index textLength, the next one to
        // fill, gets the selected color.
        if (isFocused()) {

            linePaint.setStrokeWidth(focusedStrokeWidth);
            linePaint.setColor(getStateColor(android.R.attr.state_focused));

            if (selected)
                linePaint.setColor(getStateColor(android.R.attr.state_selected));

        } else {

            linePaint.setStrokeWidth(normalStrokeWidth);
            linePaint.setColor(getStateColor(-android.R.attr.state_focused));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        if (spacing < 0) {
            // With 300 px available and 6 cells, a negative spacing gives 300 / 11, about 27.3 px
            // per cell; a spacing of 15 px gives (300 - 75) / 6 = 37.5 px.
            cellWidth = (availableWidth / (charCount * 2 - 1));
        } else {
            cellWidth = (availableWidth - (spacing * (charCount - 1))) / charCount;
        }
        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        // Glyph widths are measured so the drawn character can be centered; the first character's
        // width is used to center every cell.
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < charCount; i++) {
            updatePaint(i == textLength);
            canvas.drawLine(startX, bottom, startX + cellWidth, bottom, linePaint);
            // Only cells that already hold a character get text, drawn as the slice from i to i +
            // 1.
            if (getText().length() > i) {
                float middle = startX + cellWidth / 2;
                canvas.drawText(TextUtils.isEmpty(mask) ? text : getMaskedText(text), i, i + 1,
                        middle - textWidths[0] / 2, bottom - textOffset, getPaint());
            }
            if (spacing < 0) {
                startX += cellWidth * 2;
            } else {
                startX += cellWidth + spacing;
            }
        }

    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Always throws, because init already installed the callback that blocks the selection
        // menu.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }
}
