/*
 * Serves a GuidelineView as the root of this view binding, returning the private rootView field
 * from getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.viewbinding.ViewBinding;

import com.ixdenix.driver.utility.customview.widget.GuidelineView;

public final class ItemDocUploadGuidelineBinding implements ViewBinding {
    private GuidelineView rootView;

    @Override
    public GuidelineView getRoot() {
        return this.rootView;
    }
}
