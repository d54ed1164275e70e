/*
 * Serves an IxdenixDatePickerWidget as the root of this view binding by returning the private
 * rootView field.
 */
package com.ixdenix.driver.databinding;

import androidx.viewbinding.ViewBinding;

import com.ixdenix.datepicker.IxdenixDatePickerWidget;

public final class ItemDocUploadExpiryBinding implements ViewBinding {
    private IxdenixDatePickerWidget rootView;

    @Override
    public IxdenixDatePickerWidget getRoot() {
        return this.rootView;
    }
}
