/*
 * RequestBuilder subclass for one load, typed by the class it transcodes to, such as
 * PictureDrawable for SVGs. Its constructor is package-private and GlideRequests.as creates it
 * with that manager's glide and context. Each override delegates to the parent and casts the
 * result back to GlideRequest, so chained calls stay on this type and can be finished with into.
 * Most overrides return the raw GlideRequest type. Options set here apply to this request only;
 * shared defaults live in the manager's GlideOptions.
 */
package com.ixdenix.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
    
    
    /**
     * Package-private, so only classes in this package can construct it. GlideRequests.as is one
     * such caller and binds it to that manager's glide and context.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context){
        super(glide, requestManager, transcodeClass, context);
    }
    
    
    /**
     * Forwards to the parent's addListener, which adds to any listeners already set; listener,
     * further down, replaces them.
     */
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener){
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest apply(@NonNull BaseRequestOptions<?> requestOptions){
        // Merges the given options into this request's options, and the merged request is
        // returned.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest centerCrop(){
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest clone(){
        // The cast relies on the parent's copy keeping this object's runtime class; the copy can
        // then be changed without affecting this request.
        return (GlideRequest<TranscodeType>) super.clone();
    }
    
    /**
     * decode has no CheckResult, so ignoring its return draws no lint warning.
     */
    @NonNull
    @Override
    public GlideRequest decode(@NonNull Class<?> resourceClass){
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest diskCacheStrategy(DiskCacheStrategy diskCacheStrategy){
        return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest downsample(DownsampleStrategy downsampleStrategy){
        return (GlideRequest) super.downsample(downsampleStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest error(int placeholderId){
        // An int resource id selects this overload; a Drawable argument selects the next one.
        return (GlideRequest) super.error(placeholderId);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest error(Drawable drawable){
        return (GlideRequest) super.error(drawable);
    }
    
    /**
     * Unlike the raw-typed overrides, listener and the load overloads keep TranscodeType in their return type.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener){
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }
    
    /**
     * The load overloads accept a null argument, which is forwarded to the parent unchanged.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri resourceUri){
        return (GlideRequest<TranscodeType>) super.load(resourceUri);
    }
    
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Integer resourceId){
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }
    
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model){
        // Java picks the most specific overload at compile time: a String argument goes to
        // load(String) and a Uri to load(Uri), so only other types land here.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
    
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string){
        return (GlideRequest<TranscodeType>) super.load(string);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest optionalCenterInside(){
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest optionalCircleCrop(){
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest optionalFitCenter(){
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest override(int width, int height){
        // Width and height are in pixels and are passed unchanged.
        return (GlideRequest) super.override(width, height);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest override(int size){
        // One value sets both sides, so override(64) requests a 64 by 64 pixel target.
        return (GlideRequest) super.override(size);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest placeholder(Drawable drawable){
        return (GlideRequest) super.placeholder(drawable);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest priority(Priority priority){
        return (GlideRequest) super.priority(priority);
    }
    
    @NonNull
    @CheckResult
    @Override
    public <T> GlideRequest set(@NonNull Option<T> option, @NonNull T value){
        // The type parameter requires the value to match the option's type at compile time.
        return (GlideRequest) super.set(option, value);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest signature(Key signature){
        return (GlideRequest) super.signature(signature);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest sizeMultiplier(float sizeMultiplier){
        // The parent expects a value from 0 to 1; 0.25 requests a quarter of the target's width
        // and height.
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest skipMemoryCache(boolean skipMemoryCache){
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest theme(Resources.Theme theme){
        return (GlideRequest) super.theme(theme);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest transform(@NonNull Transformation<Bitmap> resourceTransformation){
        // Only Bitmap transformations are accepted by this overload.
        return (GlideRequest) super.transform(resourceTransformation);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest useAnimationPool(boolean isTransformationRequired){
        return (GlideRequest) super.useAnimationPool(isTransformationRequired);
    }
}
