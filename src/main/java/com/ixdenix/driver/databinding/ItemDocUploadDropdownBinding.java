/*
 * Serves an AppCompatSpinner as this view binding's root by returning the private rootView field
 * from getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

public final class ItemDocUploadDropdownBinding implements ViewBinding {
    private AppCompatSpinner rootView;

    @Override
    public AppCompatSpinner getRoot() {
        return this.rootView;
    }
}
