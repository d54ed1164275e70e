/*
 * Vertical scrolling is refused while the flag is off, so the RecyclerView ignores vertical drags.
 */
package com.ixdenix.sdk.wallet.customer.ui.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose scrolling stays off until it is enabled.
 */
public class ScrollDisableLayoutManager extends LinearLayoutManager {

    /**
     * Starts false, so a new instance cannot scroll until setScrollEnabled(true) is called.
     */
    private boolean scrollEnabled = false;

    public ScrollDisableLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: a horizontal orientation still returns false even when
        // scrolling is enabled.
        return scrollEnabled && super.canScrollVertically();
    }
}
