/*
 * A text view drawn as an outlined rounded rectangle. One color sets both the text color and the
 * stroke of a GradientDrawable background, whose fill comes from a color resource. Styled
 * attributes supply the color, corner radius and text size, each with a resource default. The
 * public setters later change those same three values on the stored drawable and the text.
 */
package com.ixdenix.lib.uikit.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixdenix.lib.uikit.R;

public class BadgeView extends AppCompatTextView {

    /**
     * Kept so setBadgeColor can read the stroke width resource again.
     */
    private Context badgeContext;
    /**
     * This same instance is the background, so the setters change it in place without calling
     * setBackground again.
     */
    private GradientDrawable badgeDrawable;

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0 to the three-argument constructor, which is the single place init
        // runs.
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs){

        this.badgeContext = context;

        final int offsetVertical = (int) context.getResources().getDimension(R.dimen.d);
        final int offsetHorizontal = (int) context.getResources().getDimension(R.dimen.e);

        setPadding(offsetHorizontal, offsetVertical, offsetHorizontal, offsetVertical);

        // Both default style arguments are 0, so values come from the attribute set or theme, or
        // else from the resource defaults below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.u, 0, 0);
        int color = typedArray.getColor(R.styleable.v, ContextCompat.getColor(getContext(), R.color.d));
        float corners = typedArray.getDimension(R.styleable.w, context.getResources().getDimension(R.dimen.c));
        // Dimensions come back in pixels, which is why setTextSize below uses COMPLEX_UNIT_PX
        // rather than the default sp unit.
        float textSize = typedArray.getDimension(R.styleable.x, context.getResources().getDimension(R.dimen.i));

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(color);

        // The TypedArray is released here and must not be read after this line.
        typedArray.recycle();

        badgeDrawable = new GradientDrawable();
        badgeDrawable.setColor(ContextCompat.getColor(getContext(), R.color.g));
        // The stroke width is truncated to whole pixels, and its color matches the text color.
        badgeDrawable.setStroke((int) context.getResources().getDimension(R.dimen.b), color);
        badgeDrawable.setShape(GradientDrawable.RECTANGLE);
        badgeDrawable.setCornerRadius(corners);

        setBackground(badgeDrawable);
    }

    /**
     * Keeps the text and the outline the same color, as init does, and re-reads the stroke width
     * on each call.
     */
    public void setBadgeColor(int color){
        setTextColor(color);
        badgeDrawable.setStroke((int) badgeContext.getResources().getDimension(R.dimen.b), color);
    }

    public void setBadgeCorner(float corner){
        badgeDrawable.setCornerRadius(corner);
    }

    /**
     * The size is taken in pixels, matching the unit used in init.
     */
    public void setBadgeTextSize(float textSize){
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
