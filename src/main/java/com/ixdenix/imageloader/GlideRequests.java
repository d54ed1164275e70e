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
    
    /**
     * Builds the GlideRequest directly rather than through the parent, with the given resource
     * class as its transcode class.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest d(@NonNull Class resourceClass){
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest e(){
        return (GlideRequest) super.e();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest m(){
        return (GlideRequest) super.m();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest s(@Nullable Uri uri){
        return (GlideRequest) super.s(uri);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest t(@Nullable Integer resourceId){
        return (GlideRequest) super.t(resourceId);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest u(@Nullable String string){
        return (GlideRequest) super.u(string);
    }
    
    /**
     * Guarantees the parent only ever receives a GlideOptions. Any other RequestOptions is passed
     * through a on a fresh GlideOptions, whose declared return type is GlideOptions. This keeps
     * the casts in GlideOptions on a matching type.
     */
    @Override
    protected void z(@NonNull RequestOptions options){
        if (options instanceof GlideOptions) {
            super.z(options);
        } else {
            super.z(new GlideOptions()
                        .a(options));
        }
    }
}
