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

/**
 * The overrides only call the parent and cast the result back to GlideRequest so chains stay on
 * this type. A parent result of another class throws ClassCastException at the cast.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
    
    
    /**
     * Package-private, so only classes in this package can construct it. GlideRequests.d is one
     * such caller and binds it to that manager's glide and context.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context){
        super(glide, requestManager, transcodeClass, context);
    }
    
    
    /**
     * Has neither NonNull nor CheckResult. The listener may be null and is forwarded as is.
     */
    @Override
    public GlideRequest<TranscodeType> v0(@Nullable RequestListener<TranscodeType> listener){
        return (GlideRequest<TranscodeType>) super.v0(listener);
    }
    
    /**
     * This and most overrides below declare the raw GlideRequest type. Code chaining after them
     * loses TranscodeType and gets unchecked warnings.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest a(@NonNull BaseRequestOptions<?> requestOptions){
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest c(){
        return (GlideRequest<TranscodeType>) super.c();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest clone(){
        return (GlideRequest<TranscodeType>) super.clone();
    }
    
    /**
     * Unlike its neighbours, it has no CheckResult, so an ignored result raises no lint warning.
     */
    @NonNull
    @Override
    public GlideRequest e(@NonNull Class<?> resourceClass){
        return (GlideRequest<TranscodeType>) super.e(resourceClass);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest g(DiskCacheStrategy diskCacheStrategy){
        return (GlideRequest) super.g(diskCacheStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest h(DownsampleStrategy downsampleStrategy){
        return (GlideRequest) super.h(downsampleStrategy);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest i(int placeholderId){
        return (GlideRequest) super.i(placeholderId);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest j(Drawable drawable){
        return (GlideRequest) super.j(drawable);
    }
    
    /**
     * Unlike the raw-typed overrides, K0 through O0 keep TranscodeType in their return type.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> K0(RequestListener<TranscodeType> requestListener){
        return (GlideRequest<TranscodeType>) super.K0(requestListener);
    }
    
    /**
     * L0 through O0 accept a null argument, which is forwarded to the parent unchanged.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> L0(@Nullable Uri resourceUri){
        return (GlideRequest<TranscodeType>) super.L0(resourceUri);
    }
    
    @NonNull
    @Override
    public GlideRequest<TranscodeType> M0(@Nullable Integer resourceId){
        return (GlideRequest<TranscodeType>) super.M0(resourceId);
    }
    
    @NonNull
    @Override
    public GlideRequest<TranscodeType> N0(@Nullable Object model){
        return (GlideRequest<TranscodeType>) super.N0(model);
    }
    
    @NonNull
    @Override
    public GlideRequest<TranscodeType> O0(@Nullable String string){
        return (GlideRequest<TranscodeType>) super.O0(string);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest X(){
        return (GlideRequest<TranscodeType>) super.X();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest Y(){
        return (GlideRequest<TranscodeType>) super.Y();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest Z(){
        return (GlideRequest<TranscodeType>) super.Z();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest c0(int width, int height){
        return (GlideRequest) super.c0(width, height);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest d0(int size){
        return (GlideRequest) super.d0(size);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest e0(Drawable drawable){
        return (GlideRequest) super.e0(drawable);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest f0(Priority priority){
        return (GlideRequest) super.f0(priority);
    }
    
    /**
     * Both arguments must be non-null per the annotations and pass straight to the parent.
     */
    @NonNull
    @CheckResult
    @Override
    public <T> GlideRequest k0(@NonNull Option<T> option, @NonNull T value){
        return (GlideRequest) super.k0(option, value);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest l0(Key signature){
        return (GlideRequest) super.l0(signature);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest m0(float sizeMultiplier){
        return (GlideRequest) super.m0(sizeMultiplier);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest n0(boolean skipMemoryCache){
        return (GlideRequest) super.n0(skipMemoryCache);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest p0(Resources.Theme theme){
        return (GlideRequest) super.p0(theme);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest q0(@NonNull Transformation<Bitmap> resourceTransformation){
        return (GlideRequest) super.q0(resourceTransformation);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest u0(boolean isTransformationRequired){
        return (GlideRequest) super.u0(isTransformationRequired);
    }
}
