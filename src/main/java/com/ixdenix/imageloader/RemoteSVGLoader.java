package com.ixdenix.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

public class RemoteSVGLoader {
    
    /**
     * Requests a PictureDrawable, the type SvgModule registers the SVG transcoder for.
     */
    public static void loadSvg(Context context, ImageView imageView, String url,
            Drawable placeholder, Drawable errorDrawable) {
        // Any exception while building or starting the request is caught and logged here, so
        // callers never see it.
        try {
            GlideApp.with(context)
                    .as(PictureDrawable.class)
                    .placeholder(placeholder)
                    .error(errorDrawable)
                    .listener(new SvgSoftwareLayerSetter())
                    .load(Uri.parse(url))
                    .into(imageView);
        } catch (Exception e) {
            // Loading failures are logged and the error drawable is shown.
            Log.w("RemoteSVGLoader", "Could not start SVG load for " + url, e);
            if (imageView != null) {
                imageView.setImageDrawable(errorDrawable);
            }
        }
    }
}
