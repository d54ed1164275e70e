/*
 * Request listener for PictureDrawable loads that sets the target ImageView's layer type for each
 * outcome. On success it switches the view to a software layer and on failure back to none, then
 * tells the optional listener. Both callbacks return false, so Glide still goes on to show the
 * resource or the error drawable. The target must be an ImageViewTarget, or the cast throws
 * ClassCastException.
 */
package com.ixdenix.imageloader;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {
    /**
     * Null unless set; new SvgSoftwareLayerSetter(), as RemoteSVGLoader builds it, leaves it null,
     * so no callback fires.
     */
    RemoteSVGLoaderListener listener;
    
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        // Drops any software layer a previous SVG load put on this view, so the error drawable is
        // drawn without one.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        if(listener!=null)
            listener.onSvgFailed();
        // Returning false lets Glide go on to its normal failure handling, which shows the error
        // drawable.
        return false;
    }
    
    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        // Picture drawables are rendered with a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if(listener!=null)
            listener.onSvgLoaded();
        // Returning false lets Glide still hand the drawable to the target, which then shows it.
        return false;
    }
}
