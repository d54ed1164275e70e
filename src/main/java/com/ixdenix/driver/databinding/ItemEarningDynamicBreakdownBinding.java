/*
 * Serves a ConstraintLayout as the root of this view binding, returning the private rootView field
 * from getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemEarningDynamicBreakdownBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
