/*
 * Serves a CustomPlateNumberLayout as the root of this view binding by returning the private
 * rootView field from getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.viewbinding.ViewBinding;

import com.ixdenix.driver.utility.customview.CustomPlateNumberLayout;

public final class ItemDocUploadPlateNumberBinding implements ViewBinding {
    private CustomPlateNumberLayout rootView;

    @Override
    public CustomPlateNumberLayout getRoot() {
        return this.rootView;
    }
}
