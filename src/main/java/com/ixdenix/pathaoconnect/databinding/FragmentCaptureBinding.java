/*
 * Binds a capture-screen layout. inflate creates the tree from R.layout.f, and bind finds three
 * ImageViews and a CameraX PreviewView by id, then wraps them together with the ConstraintLayout
 * root. The ids are checked in a fixed order, and the first absent one stops binding with a
 * NullPointerException that carries its resource name.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.pathaoconnect.R;

public final class FragmentCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView flashButton;

  /**
   * Must be an androidx.camera.view.PreviewView or a subclass, because any other view under
   * R.id.m0 fails the assignment cast in bind.
   */
  @NonNull
  public final PreviewView cameraPreview;

  private FragmentCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView galleryButton,
      @NonNull ImageView flashButton, @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.galleryButton = galleryButton;
    this.flashButton = flashButton;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, so bind gets the
    // right view.
    View root = inflater.inflate(R.layout.f, parent, false);
    // parent must be non-null here, because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // R.id.z is checked first, so when it is absent the error names it even if later ids are
      // missing too.
      id = R.id.z;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.G;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.H;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.m0;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after all four children are found.
      return new FragmentCaptureBinding((ConstraintLayout) rootView, closeButton, galleryButton,
          flashButton, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
