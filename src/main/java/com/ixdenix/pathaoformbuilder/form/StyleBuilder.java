/*
 * Base for component builders: holds the shared style fields, and each setter returns the concrete
 * builder so calls can chain.
 */
package com.ixdenix.pathaoformbuilder.form;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the concrete builder type that the setters cast this to; a subclass that passes another
 * type gets a ClassCastException when the returned value is used as T. E is the element type that
 * setOptions accepts.
 */
public abstract class StyleBuilder<T, E> {
    public String helperText;
    public String backgroundColor;
    public String textColor;
    /**
     * Defaults to 16 in dp; the components shown treat any textSizeUnit other than "sp" as dp.
     */
    public int textSize = 16;
    public String tooltip;
    public String textSizeUnit = "dp";
    public int marginTop = 0;
    public int marginBottom = 0;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public List options;
    public boolean selectable = false;

    public T setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return (T) this;
    }

    public T setSelectable(boolean selectable) {
        this.selectable = selectable;
        return (T) this;
    }

    public T setTextSize(int textSize) {
        this.textSize = textSize;
        return (T) this;
    }

    public T setTextColor(String textColor) {
        this.textColor = textColor;
        return (T) this;
    }

    /**
     * Returns void, unlike most setters here, so it ends a call chain; setTooltip behaves the same
     * way.
     */
    public void setHelperText(String helperText) {
        this.helperText = helperText;
    }

    public T setPadding(int top, int bottom, int left, int right) {
        paddingTop = top;
        paddingBottom = bottom;
        paddingLeft = left;
        paddingRight = right;
        return (T) this;
    }

    /**
     * Arguments go top, bottom, left, right, not in Android's left, top, right, bottom order.
     */
    public T setMargins(int top, int bottom, int left, int right) {
        marginTop = top;
        marginLeft = left;
        marginBottom = bottom;
        marginRight = right;
        return (T) this;
    }

    public T setOptions(ArrayList<E> options) {
        this.options = options;
        return (T) this;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public T setTextSizeUnit(String unit) {
        this.textSizeUnit = unit;
        return (T) this;
    }
}
