/*
 * Glide target that sets a loaded Drawable as a view's background rather than its image content;
 * the view field must be assigned before the resource arrives, since onResourceReady dereferences
 * it.
 */
package com.ixdenix.imageloader;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class RemoteSvgViewTarget extends SimpleTarget<Drawable> {
    View view;
    
    @Override
    public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // Set the drawable as the background on the view.
        view.setBackground(drawable);
    }
}
