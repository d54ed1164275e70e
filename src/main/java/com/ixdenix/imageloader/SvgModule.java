/*
 * Glide module for the whole app that teaches Glide to load SVGs. It appends SvgDecoder for the
 * InputStream to SVG step and registers SvgDrawableTranscoder for SVG to PictureDrawable, so a
 * request made with as(PictureDrawable.class) on a Uri is decoded and then transcoded through
 * these two. Manifest parsing is switched off, so only what is registered here is added.
 */
package com.ixdenix.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

@GlideModule
public class SvgModule extends AppGlideModule{
    
    @SuppressLint("CheckResult")
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry){
        // append puts the SVG decoder after any decoders already registered for InputStream;
        // SuppressLint covers the unused Registry that register and append return.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
    
    // Glide modules are not read from the manifest.
    @Override
    public boolean isManifestParsingEnabled(){
        return false;
    }
}
