/*
 * Serves an ImageUploadWidget as the root of this view binding, returning the private rootView
 * field from getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.viewbinding.ViewBinding;

import com.ixdenix.driver.utility.customview.imageupload.view.ImageUploadWidget;

public final class ItemDocUploadImageBinding implements ViewBinding {
    private ImageUploadWidget rootView;

    @Override
    public ImageUploadWidget getRoot() {
        return this.rootView;
    }
}
