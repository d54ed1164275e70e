/*
 * Converts a decoded SVG into a PictureDrawable by recording it once into a Picture and wrapping
 * the drawable in a Glide resource. SvgModule registers it for the SVG to PictureDrawable step, so
 * requests made with as(PictureDrawable.class) end here.
 */
package com.ixdenix.imageloader;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    
    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        SVG svg = toTranscode.get();
        // The SVG is rendered once into a Picture, which the drawable then replays every time it
        // is drawn.
        Picture picture = svg.renderToPicture();
    
        PictureDrawable drawable = new PictureDrawable(picture);
        // SimpleResource just holds the drawable, so Glide has nothing to recycle when it releases
        // this resource.
        return new SimpleResource<>(drawable);
    }
}
