package com.ixdenix.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override only calls the parent and casts the result to GlideOptions, so chained calls keep
 * this type. Each cast requires the parent to return a GlideOptions. If it returns a plain
 * RequestOptions, the call throws ClassCastException.
 */
public final class GlideOptions extends RequestOptions implements Cloneable{
    
    
    /**
     * The cast holds only while the parent clone keeps the runtime class of this object.
     */
    @CheckResult
    @Override
    public GlideOptions clone(){
        return (GlideOptions) super.clone();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions e(@NonNull Class<?> resourceClass){
        return (GlideOptions) super.e(resourceClass);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions g(DiskCacheStrategy diskCacheStrategy){
        return (GlideOptions) super.g(diskCacheStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions h(DownsampleStrategy downsampleStrategy){
        return (GlideOptions) super.h(downsampleStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions i(int placeholderId){
        return (GlideOptions) super.i(placeholderId);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions j(Drawable drawable){
        return (GlideOptions) super.j(drawable);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions W(){
        return (GlideOptions) super.W();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions X(){
        return (GlideOptions) super.X();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions Y(){
        return (GlideOptions) super.Y();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions Z(){
        return (GlideOptions) super.Z();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions c0(int width, int height){
        return (GlideOptions) super.c0(width, height);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions d0(int size){
        return (GlideOptions) super.d0(size);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions e0(Drawable drawable){
        return (GlideOptions) super.e0(drawable);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions f0(Priority priority){
        return (GlideOptions) super.f0(priority);
    }
    
    /**
     * Both arguments are marked NonNull and are forwarded unchanged to the parent.
     */
    @NonNull
    @CheckResult
    @Override
    public <T> GlideOptions k0(@NonNull Option<T> option, @NonNull T value){
        return (GlideOptions) super.k0(option, value);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions l0(Key signature){
        return (GlideOptions) super.l0(signature);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions m0(float sizeMultiplier){
        return (GlideOptions) super.m0(sizeMultiplier);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions n0(boolean skipMemoryCache){
        return (GlideOptions) super.n0(skipMemoryCache);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions p0(Resources.Theme theme){
        return (GlideOptions) super.p0(theme);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions q0(@NonNull Transformation<Bitmap> resourceTransformation){
        return (GlideOptions) super.q0(resourceTransformation);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions u0(boolean isTransformationRequired){
        return (GlideOptions) super.u0(isTransformationRequired);
    }
    
    /**
     * Unlike the other overrides, a and b carry no CheckResult, so callers may ignore their return
     * value without a lint warning.
     */
    @NonNull
    @Override
    public GlideOptions a(@NonNull BaseRequestOptions<?> requestOptions){
        return (GlideOptions) super.a(requestOptions);
    }
    
    @NonNull
    @Override
    public GlideOptions b(){
        return (GlideOptions) super.b();
    }
}
