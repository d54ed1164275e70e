package com.ixdenix.sdk.wallet.customer.ui.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DaddySwipeRefreshLayout extends SwipeRefreshLayout {

    // Pass in a reference to an object that implements this interface
    // and overrides its only abstract `canScrollUp()` method:
    private ScrollUpApplicableListener canChildScrollUpCallback;

    public interface ScrollUpApplicableListener {
        boolean canScrollUp();
    }

    public DaddySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When a callback is set, its answer replaces the parent's logic entirely. With none set, the
     * parent's result stands.
     */
    @Override
    public boolean canChildScrollUp() {
        if (canChildScrollUpCallback != null) {
            return canChildScrollUpCallback.canScrollUp();
        }
        // If the callback wasn't set, then just default to super:
        return super.canChildScrollUp();
    }

    /**
     * Pass null to go back to the default behaviour.
     */
    public void setCanChildScrollUpCallback(ScrollUpApplicableListener canScrollUpCallback) {
        this.canChildScrollUpCallback = canScrollUpCallback;
    }
}
