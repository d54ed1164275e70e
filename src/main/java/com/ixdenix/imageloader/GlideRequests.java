/*
 * RequestManager subclass that makes every request builder a GlideRequest and keeps every stored
 * options object a GlideOptions. as builds a GlideRequest directly, using the glide instance and
 * context the manager already holds. asBitmap, asDrawable and the load overloads call the parent
 * and cast its result, so those casts hold only as long as the parent builds its requests through
 * as. GlideApp.with is the entry that hands out this manager.
 */
package com.ixdenix.imageloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager{
    
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context){
        super(glide, lifecycle, treeNode, context);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest as(@NonNull Class resourceClass){
        // The resource class is raw-typed here, so the returned request's TranscodeType is not
        // checked against it.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest asBitmap(){
        return (GlideRequest) super.asBitmap();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest asDrawable(){
        return (GlideRequest) super.asDrawable();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable Uri uri){
        return (GlideRequest) super.load(uri);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable Integer resourceId){
        return (GlideRequest) super.load(resourceId);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable String string){
        return (GlideRequest) super.load(string);
    }
    
    /**
     * Guarantees the parent only ever receives a GlideOptions. Any other RequestOptions is passed
     * through apply on a fresh GlideOptions, whose declared return type is GlideOptions. This keeps
     * the casts in GlideOptions on a matching type.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options){
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // For example, a plain RequestOptions holding a placeholder becomes a new GlideOptions
            // carrying that same placeholder.
            super.setRequestOptions(new GlideOptions()
                        .apply(options));
        }
    }
}
