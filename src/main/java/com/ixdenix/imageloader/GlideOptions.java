/*
 * RequestOptions subclass whose overrides call the parent and cast the result back to
 * GlideOptions, so a chain such as placeholder then override keeps the subclass type. Each cast
 * holds only while the parent returns this object or a copy with the same runtime class.
 * GlideRequests.setRequestOptions turns any other RequestOptions into a GlideOptions, so the
 * options stored on a manager always match these casts.
 */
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

public final class GlideOptions extends RequestOptions implements Cloneable{
    
    
    /**
     * The cast relies on the parent's copy having this object's runtime class; the copy can then
     * be changed without touching the original.
     */
    @CheckResult
    @Override
    public GlideOptions clone(){
        return (GlideOptions) super.clone();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions decode(@NonNull Class<?> resourceClass){
        // The argument is Class<?>, so any resource class is accepted at compile time and passed
        // on unchanged.
        return (GlideOptions) super.decode(resourceClass);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy){
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions downsample(DownsampleStrategy downsampleStrategy){
        return (GlideOptions) super.downsample(downsampleStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(int placeholderId){
        // The two error overloads are chosen by argument type at compile time: an int resource id
        // comes here, a Drawable goes to the next one.
        return (GlideOptions) super.error(placeholderId);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(Drawable drawable){
        return (GlideOptions) super.error(drawable);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterCrop(){
        return (GlideOptions) super.optionalCenterCrop();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterInside(){
        return (GlideOptions) super.optionalCenterInside();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCircleCrop(){
        return (GlideOptions) super.optionalCircleCrop();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalFitCenter(){
        return (GlideOptions) super.optionalFitCenter();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(int width, int height){
        // Width and height are in pixels and both go unchanged to the parent.
        return (GlideOptions) super.override(width, height);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(int size){
        // The single size is used for both sides, so override(100) asks for the same 100 by 100
        // pixel target as override(100, 100).
        return (GlideOptions) super.override(size);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(Drawable drawable){
        return (GlideOptions) super.placeholder(drawable);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions priority(Priority priority){
        return (GlideOptions) super.priority(priority);
    }
    
    @NonNull
    @CheckResult
    @Override
    public <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value){
        // The type parameter ties value to the option's type, so a mismatched value fails at
        // compile time rather than at load.
        return (GlideOptions) super.set(option, value);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions signature(Key signature){
        return (GlideOptions) super.signature(signature);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier){
        // The parent expects a multiplier from 0 to 1; for example, 0.5 asks for an image at half
        // the target's width and height.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache){
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions theme(Resources.Theme theme){
        return (GlideOptions) super.theme(theme);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions transform(@NonNull Transformation<Bitmap> resourceTransformation){
        // Only Bitmap transformations are accepted by this overload.
        return (GlideOptions) super.transform(resourceTransformation);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideOptions useAnimationPool(boolean isTransformationRequired){
        // The flag is passed unchanged to the parent's useAnimationPool.
        return (GlideOptions) super.useAnimationPool(isTransformationRequired);
    }
    
    /**
     * Unlike the other overrides, apply and autoClone carry no CheckResult, so callers may ignore their return
     * value without a lint warning.
     */
    @NonNull
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> requestOptions){
        return (GlideOptions) super.apply(requestOptions);
    }
    
    @NonNull
    @Override
    public GlideOptions autoClone(){
        return (GlideOptions) super.autoClone();
    }
}
