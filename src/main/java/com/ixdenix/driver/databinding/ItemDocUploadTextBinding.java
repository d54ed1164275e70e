/*
 * Serves a TextInputLayoutField as the root of this view binding, returning the private rootView
 * field from getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.viewbinding.ViewBinding;

import com.ixdenix.inputfield.TextInputLayoutField;

public final class ItemDocUploadTextBinding implements ViewBinding {
    private TextInputLayoutField rootView;

    @Override
    public TextInputLayoutField getRoot() {
        return this.rootView;
    }
}
