package com.ixdenix.driver.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root ScrollView; this binding holds no child views.
 */
public final class LayoutDialogBinding implements ViewBinding {
    @NonNull
    private ScrollView rootView;


    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
