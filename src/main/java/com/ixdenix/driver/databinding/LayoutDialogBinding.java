/*
 * Wraps an inflated ScrollView root for ViewBinding access; it looks up no children, so bind only
 * casts and stores the root.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private LayoutDialogBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogBinding bind(@NonNull View rootView) {
        // A root of any other class fails here with ClassCastException.
        return new LayoutDialogBinding((ScrollView) rootView);
    }
}
