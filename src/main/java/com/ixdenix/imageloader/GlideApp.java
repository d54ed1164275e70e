/*
 * Returns Glide's request manager for a context, cast to GlideRequests; the cast throws
 * ClassCastException if Glide built any other manager type.
 */
package com.ixdenix.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideApp{
    
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
