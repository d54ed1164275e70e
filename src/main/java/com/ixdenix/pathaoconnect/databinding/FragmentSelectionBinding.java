/*
 * Binds a selection-screen layout. inflate builds R.layout.h, and bind fetches four icon views by
 * id, in order, then wraps them together with the ConstraintLayout root in a holder with final
 * public fields. A missing id stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.pathaoconnect.R;

public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as AppCompatImageView, narrower than the other icons, so a plain ImageView under R.id.z
   * fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView galleryIcon;

  private FragmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull AppCompatImageView selectIcon,
      @NonNull ImageView cameraIcon, @NonNull ImageView galleryIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.selectIcon = selectIcon;
    this.cameraIcon = cameraIcon;
    this.galleryIcon = galleryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the inflated root instead of parent.
    View root = inflater.inflate(R.layout.h, parent, false);
    // parent must be non-null when this branch runs, because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.y;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.z;
      // The view found here must be an AppCompatImageView or a subclass, because the generic
      // result is type-checked only at this assignment.
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.A;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.P;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a root of the wrong ViewGroup class shows up
      // as ClassCastException, not as the missing-view error.
      return new FragmentSelectionBinding((ConstraintLayout) rootView, closeIcon, selectIcon,
          cameraIcon, galleryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
