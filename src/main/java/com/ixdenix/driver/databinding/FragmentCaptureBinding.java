/*
 * Binds a ConstraintLayout-rooted camera screen layout: a CameraX preview surface plus back,
 * capture and gallery image controls. inflate builds the view tree and passes its root to bind.
 * bind resolves the four children by ID in a fixed order and builds an immutable holder. It
 * throws, naming the first absent child, instead of returning a partial binding.
 */
package com.ixdenix.driver.databinding;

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

public final class FragmentCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three controls are ImageViews, so any click behaviour is attached by callers, not by this
   * class.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView galleryButton;

  /**
   * The CameraX PreviewView that callers connect to a camera preview; this class only holds the
   * reference.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Private; bind is the only path that creates instances, and it checks each argument for null
   * first.
   */
  private FragmentCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView captureButton, @NonNull ImageView galleryButton,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.captureButton = captureButton;
    this.galleryButton = galleryButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(2131558646, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // Lookup order is back, capture, gallery, then preview. If capture and preview were both
    // absent, the error would name only capture's ID.
    missingId: {
      id = 2131362835;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362862;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = 2131362863;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = 2131363520;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCaptureBinding((ConstraintLayout) rootView, backButton, captureButton,
          galleryButton, previewView);
    }
    // The numeric ID is mapped back to its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
