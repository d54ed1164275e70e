/*
 * Wraps an inflated LinearLayout root for ViewBinding access; bind looks up no children and only
 * casts and stores the root.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutInAppAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutInAppAudioBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInAppAudioBinding bind(@NonNull View rootView) {
        // A root of any other class throws ClassCastException here.
        return new LayoutInAppAudioBinding((LinearLayout) rootView);
    }
}
